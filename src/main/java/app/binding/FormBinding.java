/*
 * Holds the views of a contact form on a ConstraintLayout root, filled entirely by the
 * constructor's nineteen positional arguments with no lookup of its own. Named accessors map the
 * form's roles onto the numbered fields, so a caller must pass each view in the slot its accessor
 * reads.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

public final class FormBinding implements ViewBinding {
    public final Button buttonOne;

    public final ImageButton buttonFive;

    public final ImageButton buttonFour;

    public final ImageButton buttonSix;

    public final ImageButton buttonThree;

    public final ImageButton buttonTwo;

    public final LinearLayout footerLayout;

    public final Button submitButton;

    public final LinearLayout formLayout;

    public final CoordinatorLayout coordinatorLayout;

    public final EditText fieldOne;

    public final EditText fieldTwo;

    public final EditText fieldThree;

    public final EditText fieldFour;

    public final FrameLayout frameLayout;

    public final ConstraintLayout rootView;

    public final TextView labelOne;

    public final TextView labelThree;

    public final TextView labelTwo;

    /* The form's fields under the names its callbacks read: name, phone (masked), email, comment. */
    public EditText getContactName() { return fieldThree; }
    public EditText getContactPhone() { return fieldOne; }
    /**
     * Email is fieldTwo, the twelfth constructor argument; phone's fieldOne is the eleventh,
     * name's fieldThree the thirteenth and info's fieldFour the fourteenth.
     */
    public EditText getContactEmail() { return fieldTwo; }
    public EditText getContactInfo() { return fieldFour; }
    public CoordinatorLayout getCoordinator() { return coordinatorLayout; }
    /** The chosen inventory's summary (tap opens the list) and the button that clears the choice. */
    public TextView getSelectedInventory() { return labelTwo; }
    /**
     * buttonSix is the seventh constructor argument and getSelectedInventory's labelTwo the
     * eighteenth.
     */
    public ImageButton getClearInventory() { return buttonSix; }

    /**
     * Each argument goes to the field of its position, whatever the parameter is called: the
     * eleventh, edtName, becomes fieldOne, which getContactPhone returns, and the seventh,
     * btnSearch, becomes buttonSix, which getClearInventory returns.
     */
    public FormBinding(ConstraintLayout root, Button btnClear, ImageButton btnCamera, ImageButton btnLocation, ImageButton btnAssignment, ImageButton btnClock, ImageButton btnSearch, Button btnSubmit, LinearLayout formLinear, CoordinatorLayout tabCoord, EditText edtName, EditText edtPhone, EditText edtNumber, EditText edtDescription, FrameLayout tabContainer, LinearLayout bottomLinear, TextView txtName, TextView textViewTwo, TextView textViewThree) {
        this.rootView = root;
        this.buttonOne = btnClear;
        this.buttonTwo = btnCamera;
        this.buttonThree = btnLocation;
        this.buttonFour = btnAssignment;
        this.buttonFive = btnClock;
        this.buttonSix = btnSearch;
        this.submitButton = btnSubmit;
        this.formLayout = formLinear;
        this.coordinatorLayout = tabCoord;
        this.fieldOne = edtName;
        this.fieldTwo = edtPhone;
        this.fieldThree = edtNumber;
        this.fieldFour = edtDescription;
        this.frameLayout = tabContainer;
        this.footerLayout = bottomLinear;
        this.labelOne = txtName;
        this.labelTwo = textViewTwo;
        this.labelThree = textViewThree;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
