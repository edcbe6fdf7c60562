/*
 * Binds the views of one AddressAdapter row into its holder. bind finds the tag text, address
 * text, edit icon and checkbox by id in the row view and stores each in the holder; it throws if
 * the layout lacks any of them. unbind sets all four back to null.
 */
package to.done.niteout.personaldetails;

import android.view.View;

import butterknife.ButterKnife;

import to.done.niteout.R;

public class AddressAdapter$ViewHolder$$ViewBinder<T extends to.done.niteout.personaldetails.AddressAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_tag, "field 'tvTag'");
    target.tvTag = finder.castView(view, R.id.tv_tag, "field 'tvTag'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.img_edit, "field 'imgEdit'");
    target.imgEdit = finder.castView(view, R.id.img_edit, "field 'imgEdit'");
    // The layout id and the field name differ here, so a rename on either side must update this
    // line.
    view = finder.findRequiredView(source, R.id.address_item_checkbox, "field 'checkbox'");
    target.checkbox = finder.castView(view, R.id.address_item_checkbox, "field 'checkbox'");
  }

  @Override public void unbind(T target) {
    target.tvTag = null;
    target.tvAddress = null;
    target.imgEdit = null;
    target.checkbox = null;
  }
}
