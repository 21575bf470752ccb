/*
 * Holds references to twenty-seven child views of the activity_send_problem_binding layout under a
 * NestedScrollView root. Every child is typed as plain View, so the binding only guarantees that
 * each id exists and leaves typed access to callers, who must cast. inflate creates the tree and
 * passes its root to bind. bind looks the ids up one at a time in a fixed order and either returns
 * a fully populated binding or throws a NullPointerException naming the first id it could not
 * find. All fields are final and set only by the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.weltevik.managetogether.R;

/**
 * View binding for layout activity_send_problem_binding.
 */
public final class ScrollContentBinding implements ViewBinding {

  /**
   * The scroll container returned by getRoot. It is the view passed to bind itself, not one of the
   * children looked up below it.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final View imageView4;

  @NonNull
  public final View layAbout;

  @NonNull
  public final View layInfo;

  @NonNull
  public final View layReal;

  @NonNull
  public final View layRealDes;

  @NonNull
  public final View imageView42;

  @NonNull
  public final View imageView43;

  @NonNull
  public final View imvBack;

  /**
   * Declared as View although its id is progress_bar, so code that drives it must cast it to reach
   * any widget-specific method.
   */
  @NonNull
  public final View progressBar;

  @NonNull
  public final View displayedUsers;

  @NonNull
  public final View openEvent;

  @NonNull
  public final View txtStatus;

  @NonNull
  public final View layTitle;

  @NonNull
  public final View txtStatusBlue;

  @NonNull
  public final View bannerContainer;

  @NonNull
  public final View laySpflash;

  @NonNull
  public final View layAuth;

  @NonNull
  public final View messagesTextView;

  @NonNull
  public final View layEmergencyNumbers;

  @NonNull
  public final View emergencyNumbersTextView;

  @NonNull
  public final View txtHint;

  @NonNull
  public final View listBtnAction;

  @NonNull
  public final View txtCaption;

  /**
   * The child with id content found inside the scroll root; it is a plain field like the others
   * and gets no special handling.
   */
  @NonNull
  public final View content;

  @NonNull
  public final View layFooter;

  @NonNull
  public final View txtFooter;

  @NonNull
  public final View layBottom;

  /**
   * Parameters follow the order of the lookups in bind. Because all of them are View, swapping two
   * arguments still compiles and would silently assign the wrong view to a field, so this order
   * and the call in bind must change together.
   */
  public ScrollContentBinding(@NonNull NestedScrollView rootView, @NonNull View imageView4, @NonNull View layAbout, @NonNull View layInfo, @NonNull View layReal, @NonNull View layRealDes, @NonNull View imageView42, @NonNull View imageView43, @NonNull View imvBack, @NonNull View progressBar, @NonNull View displayedUsers, @NonNull View openEvent, @NonNull View txtStatus, @NonNull View layTitle, @NonNull View txtStatusBlue, @NonNull View bannerContainer, @NonNull View laySpflash, @NonNull View layAuth, @NonNull View messagesTextView, @NonNull View layEmergencyNumbers, @NonNull View emergencyNumbersTextView, @NonNull View txtHint, @NonNull View listBtnAction, @NonNull View txtCaption, @NonNull View content, @NonNull View layFooter, @NonNull View txtFooter, @NonNull View layBottom) {
    this.rootView = rootView;
    this.imageView4 = imageView4;
    this.layAbout = layAbout;
    this.layInfo = layInfo;
    this.layReal = layReal;
    this.layRealDes = layRealDes;
    this.imageView42 = imageView42;
    this.imageView43 = imageView43;
    this.imvBack = imvBack;
    this.progressBar = progressBar;
    this.displayedUsers = displayedUsers;
    this.openEvent = openEvent;
    this.txtStatus = txtStatus;
    this.layTitle = layTitle;
    this.txtStatusBlue = txtStatusBlue;
    this.bannerContainer = bannerContainer;
    this.laySpflash = laySpflash;
    this.layAuth = layAuth;
    this.messagesTextView = messagesTextView;
    this.layEmergencyNumbers = layEmergencyNumbers;
    this.emergencyNumbersTextView = emergencyNumbersTextView;
    this.txtHint = txtHint;
    this.listBtnAction = listBtnAction;
    this.txtCaption = txtCaption;
    this.content = content;
    this.layFooter = layFooter;
    this.txtFooter = txtFooter;
    this.layBottom = layBottom;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container-derived layout params until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScrollContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false keeps the inflated NestedScrollView as the returned view. With true, inflate would
    // return the parent, and the cast in bind would be applied to it.
    View root = inflater.inflate(R.layout.activity_send_problem_binding, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent throws at this addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollContentBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so a break leaves it at the missing one.
    // For example, if image_view4, lay_about and lay_info are found but lay_real is not, id stays
    // lay_real, the message names lay_real, and none of the 23 later ids are checked.
    int id;
    missingId: {
      id = R.id.image_view4;
      View imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.lay_about;
      View layAbout = ViewBindings.findChildViewById(rootView, id);
      if (layAbout == null) {
        break missingId;
      }

      id = R.id.lay_info;
      View layInfo = ViewBindings.findChildViewById(rootView, id);
      if (layInfo == null) {
        break missingId;
      }

      id = R.id.lay_real;
      View layReal = ViewBindings.findChildViewById(rootView, id);
      if (layReal == null) {
        break missingId;
      }

      id = R.id.lay_real_des;
      View layRealDes = ViewBindings.findChildViewById(rootView, id);
      if (layRealDes == null) {
        break missingId;
      }

      id = R.id.image_view42;
      View imageView42 = ViewBindings.findChildViewById(rootView, id);
      if (imageView42 == null) {
        break missingId;
      }

      id = R.id.image_view43;
      View imageView43 = ViewBindings.findChildViewById(rootView, id);
      if (imageView43 == null) {
        break missingId;
      }

      id = R.id.imv_back;
      View imvBack = ViewBindings.findChildViewById(rootView, id);
      if (imvBack == null) {
        break missingId;
      }

      // progress_bar is also the id name QrListBinding uses; the lookup only searches below this
      // root, so it returns this layout's own view.
      id = R.id.progress_bar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.displayed_users;
      View displayedUsers = ViewBindings.findChildViewById(rootView, id);
      if (displayedUsers == null) {
        break missingId;
      }

      id = R.id.open_event;
      View openEvent = ViewBindings.findChildViewById(rootView, id);
      if (openEvent == null) {
        break missingId;
      }

      id = R.id.txt_status;
      View txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      id = R.id.lay_title;
      View layTitle = ViewBindings.findChildViewById(rootView, id);
      if (layTitle == null) {
        break missingId;
      }

      id = R.id.txt_status_blue;
      View txtStatusBlue = ViewBindings.findChildViewById(rootView, id);
      if (txtStatusBlue == null) {
        break missingId;
      }

      id = R.id.banner_container;
      View bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      // Each remaining lookup follows the same pattern: assign id, search the root's descendants,
      // break on null. Inserting a new view means adding a step here, a field and a constructor
      // parameter in matching order.
      id = R.id.lay_spflash;
      View laySpflash = ViewBindings.findChildViewById(rootView, id);
      if (laySpflash == null) {
        break missingId;
      }

      id = R.id.lay_auth;
      View layAuth = ViewBindings.findChildViewById(rootView, id);
      if (layAuth == null) {
        break missingId;
      }

      id = R.id.messages_text_view;
      View messagesTextView = ViewBindings.findChildViewById(rootView, id);
      if (messagesTextView == null) {
        break missingId;
      }

      id = R.id.lay_emergency_numbers;
      View layEmergencyNumbers = ViewBindings.findChildViewById(rootView, id);
      if (layEmergencyNumbers == null) {
        break missingId;
      }

      id = R.id.emergency_numbers_text_view;
      View emergencyNumbersTextView = ViewBindings.findChildViewById(rootView, id);
      if (emergencyNumbersTextView == null) {
        break missingId;
      }

      id = R.id.txt_hint;
      View txtHint = ViewBindings.findChildViewById(rootView, id);
      if (txtHint == null) {
        break missingId;
      }

      id = R.id.list_btn_action;
      View listBtnAction = ViewBindings.findChildViewById(rootView, id);
      if (listBtnAction == null) {
        break missingId;
      }

      id = R.id.txt_caption;
      View txtCaption = ViewBindings.findChildViewById(rootView, id);
      if (txtCaption == null) {
        break missingId;
      }

      id = R.id.content;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.lay_footer;
      View layFooter = ViewBindings.findChildViewById(rootView, id);
      if (layFooter == null) {
        break missingId;
      }

      id = R.id.txt_footer;
      View txtFooter = ViewBindings.findChildViewById(rootView, id);
      if (txtFooter == null) {
        break missingId;
      }

      id = R.id.lay_bottom;
      View layBottom = ViewBindings.findChildViewById(rootView, id);
      if (layBottom == null) {
        break missingId;
      }
      // Casting the root throws ClassCastException if it is not a NestedScrollView. The argument
      // list must match the constructor's parameter order exactly, since every child has the same
      // type.
      return new ScrollContentBinding((NestedScrollView) rootView, imageView4, layAbout, layInfo, layReal, layRealDes, imageView42, imageView43, imvBack, progressBar, displayedUsers, openEvent, txtStatus, layTitle, txtStatusBlue, bannerContainer, laySpflash, layAuth, messagesTextView, layEmergencyNumbers, emergencyNumbersTextView, txtHint, listBtnAction, txtCaption, content, layFooter, txtFooter, layBottom);
    }
    // Reached only through a break; the full resource name of the last id tried goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
