/*
 * Binds the single text field of a DateAdapter row holder to the addressText view in the row,
 * throwing if that view is absent, and clears the field again on unbind.
 */
package to.done.niteout.personaldetails;

import android.view.View;

import butterknife.ButterKnife;

import to.done.niteout.R;

public class DateAdapter$ChildViewHolder$$ViewBinder<T extends to.done.niteout.personaldetails.DateAdapter.ChildViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.addressText, "field 'txt_name'");
    target.txt_name = finder.castView(view, R.id.addressText, "field 'txt_name'");
  }

  @Override public void unbind(T target) {
    target.txt_name = null;
  }
}
