/*
 * Binds a ChildViewHolder's txt_name field to the view with id addressText in the source, and
 * clears that field again on unbind.
 */
package to.done.niteout.personaldetails;

import android.view.View;

import butterknife.ButterKnife;

import to.done.niteout.R;

public class SubareaAdapter$ChildViewHolder$$ViewBinder<T extends SubareaAdapter.ChildViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the quoted field description when addressText is absent,
    // instead of leaving txt_name null.
    view = finder.findRequiredView(source, R.id.addressText, "field 'txt_name'");
    target.txt_name = finder.castView(view, R.id.addressText, "field 'txt_name'");
  }

  @Override public void unbind(T target) {
    // Dropping the reference lets the holder stop pointing at the bound view.
    target.txt_name = null;
  }
}
