/*
 * Wires the add-address screen's widgets into an AddAddressFragment. bind looks up each required
 * view in the given source by resource id, casts it to the type of the target field and stores it
 * there. It then attaches a debounced click listener to the add-address button, which calls the
 * fragment's addAddress. unbind clears the same ten fields, so bind must run before the fragment
 * reads any of them.
 */
package to.done.niteout.personaldetails;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import to.done.niteout.R;

public class AddAddressFragment$$ViewBinder<T extends to.done.niteout.personaldetails.AddAddressFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call throws, naming the quoted field in its message, if the layout lacks
   * that id, so a removed or renamed id stops binding instead of leaving a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edt_address_1, "field 'edtAddressOne'");
    target.edtAddressOne = finder.castView(view, R.id.edt_address_1, "field 'edtAddressOne'");
    view = finder.findRequiredView(source, R.id.float_edt_address_1, "field 'tilAddressOne'");
    target.tilAddressOne = finder.castView(view, R.id.float_edt_address_1, "field 'tilAddressOne'");
    view = finder.findRequiredView(source, R.id.float_edt_address_2, "field 'tilAddressTwo'");
    target.tilAddressTwo = finder.castView(view, R.id.float_edt_address_2, "field 'tilAddressTwo'");
    view = finder.findRequiredView(source, R.id.float_edt_address_3, "field 'tilAddressThree'");
    target.tilAddressThree = finder.castView(view, R.id.float_edt_address_3, "field 'tilAddressThree'");
    view = finder.findRequiredView(source, R.id.float_edt_tag, "field 'tilAddressTag'");
    target.tilAddressTag = finder.castView(view, R.id.float_edt_tag, "field 'tilAddressTag'");
    view = finder.findRequiredView(source, R.id.spn_tag, "field 'spnTag'");
    target.spnTag = finder.castView(view, R.id.spn_tag, "field 'spnTag'");
    view = finder.findRequiredView(source, R.id.edt_address_2, "field 'edtAddressTwo'");
    target.edtAddressTwo = finder.castView(view, R.id.edt_address_2, "field 'edtAddressTwo'");
    view = finder.findRequiredView(source, R.id.edt_address_3, "field 'edtAddressThree'");
    target.edtAddressThree = finder.castView(view, R.id.edt_address_3, "field 'edtAddressThree'");
    view = finder.findRequiredView(source, R.id.edt_tag, "field 'edtTag'");
    target.edtTag = finder.castView(view, R.id.edt_tag, "field 'edtTag'");
    view = finder.findRequiredView(source, R.id.spn_out_subarea, "field 'spnOutletSubarea'");
    target.spnOutletSubarea = finder.castView(view, R.id.spn_out_subarea, "field 'spnOutletSubarea'");
    // The button is only looked up to attach its listener and is not kept in a field, which is why
    // unbind has nothing of its own to clear for it.
    view = finder.findRequiredView(source, R.id.tv_add_address, "method 'addAddress'");
    // DebouncingOnClickListener ignores repeat clicks that arrive in the same short window, so a
    // fast double tap reaches addAddress once rather than saving twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.addAddress();
      }
    });
  }

  /**
   * Nulls every bound field, but the click listener stays on the button view and still refers to
   * the target.
   */
  @Override public void unbind(T target) {
    target.edtAddressOne = null;
    target.tilAddressOne = null;
    target.tilAddressTwo = null;
    target.tilAddressThree = null;
    target.tilAddressTag = null;
    target.spnTag = null;
    target.edtAddressTwo = null;
    target.edtAddressThree = null;
    target.edtTag = null;
    target.spnOutletSubarea = null;
  }
}
