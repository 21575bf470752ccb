/*
 * Gives typed access to the views of dialog_app_layout. inflate builds the tree, and bind walks
 * thirty-three numeric ids in ascending order inside one labeled block, assigning each match to a
 * typed local. The first lookup that returns null ends the block, and that id is reported by its
 * resource name. When all succeed, twenty-nine of the locals plus the root go to the constructor,
 * which only stores them.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.imageview.ShapeableImageView;
import com.weltevik.managetogether.R;

/**
 * View binding for layout dialog_app_layout (AppDialogFragment). The fields follow the ids' order, as
 * DialogAppLayoutBinder passes them; the close icon, the url image's frame, the edit field's barrier and the
 * content column are required but not kept.
 */
public final class DialogAppLayoutBinding implements ViewBinding {

  /**
   * bind casts the passed view to ConstraintLayout, so a root of any other class throws
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvActions;

  /**
   * Typed View, so bind accepts a view of any class at this id.
   */
  @NonNull
  public final View animationView;

  @NonNull
  public final Button btnBottom;

  @NonNull
  public final ImageButton btnClearText;

  @NonNull
  public final ImageButton btnClearTitle;

  @NonNull
  public final Button btnLeft;

  @NonNull
  public final Button btnMiddle;

  @NonNull
  public final Button btnRight;

  @NonNull
  public final Button btnTop;

  @NonNull
  public final LinearLayout btnUrl;

  /**
   * A ConstraintLayout beneath the root rather than the root itself, since lookups search only the
   * root's children and their descendants.
   */
  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final EditText etText;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final ImageView ivTitleImage;

  @NonNull
  public final ShapeableImageView ivUrlImage;

  /**
   * Also typed View, like animationView, so its class is not checked.
   */
  @NonNull
  public final View bottomSpace;

  @NonNull
  public final LinearLayout layoutButtons;

  @NonNull
  public final LinearLayout layoutEditText;

  @NonNull
  public final LinearLayout layoutEditTitle;

  @NonNull
  public final LinearLayout layoutVerticalButtons;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final NestedScrollView scrollData;

  @NonNull
  public final TextView tvEsia;

  @NonNull
  public final TextView tvPhotoWarning;

  @NonNull
  public final TextView tvSymbols;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUrl;

  /**
   * Parameter order matches the field order and bind's argument order. Several neighbours share a
   * type, such as the Buttons btnLeft through btnTop, so a swap among them would still compile.
   */
  public DialogAppLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvActions, @NonNull View animationView, @NonNull Button btnBottom, @NonNull ImageButton btnClearText, @NonNull ImageButton btnClearTitle, @NonNull Button btnLeft, @NonNull Button btnMiddle, @NonNull Button btnRight, @NonNull Button btnTop, @NonNull LinearLayout btnUrl, @NonNull ConstraintLayout cl, @NonNull EditText etText, @NonNull EditText etTitle, @NonNull FrameLayout content, @NonNull ImageView ivTitleImage, @NonNull ShapeableImageView ivUrlImage, @NonNull View bottomSpace, @NonNull LinearLayout layoutButtons, @NonNull LinearLayout layoutEditText, @NonNull LinearLayout layoutEditTitle, @NonNull LinearLayout layoutVerticalButtons, @NonNull RecyclerView rvItems, @NonNull NestedScrollView scrollData, @NonNull TextView tvEsia, @NonNull TextView tvPhotoWarning, @NonNull TextView tvSymbols, @NonNull TextView tvText, @NonNull TextView tvTitle, @NonNull TextView tvUrl) {
    this.rootView = rootView;
    this.rvActions = rvActions;
    this.animationView = animationView;
    this.btnBottom = btnBottom;
    this.btnClearText = btnClearText;
    this.btnClearTitle = btnClearTitle;
    this.btnLeft = btnLeft;
    this.btnMiddle = btnMiddle;
    this.btnRight = btnRight;
    this.btnTop = btnTop;
    this.btnUrl = btnUrl;
    this.cl = cl;
    this.etText = etText;
    this.etTitle = etTitle;
    this.content = content;
    this.ivTitleImage = ivTitleImage;
    this.ivUrlImage = ivUrlImage;
    this.bottomSpace = bottomSpace;
    this.layoutButtons = layoutButtons;
    this.layoutEditText = layoutEditText;
    this.layoutEditTitle = layoutEditTitle;
    this.layoutVerticalButtons = layoutVerticalButtons;
    this.rvItems = rvItems;
    this.scrollData = scrollData;
    this.tvEsia = tvEsia;
    this.tvPhotoWarning = tvPhotoWarning;
    this.tvSymbols = tvSymbols;
    this.tvText = tvText;
    this.tvTitle = tvTitle;
    this.tvUrl = tvUrl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater does not attach, so it returns the ConstraintLayout root for bind rather than
    // parent. parent still supplies layout params and must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_app_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppLayoutBinding bind(@NonNull View rootView) {
    // Holds the numeric id being searched; after an early break it is the one that failed.
    int id;
    missingId: {
      id = 2131361842;
      // Each step follows one pattern: set id, look it up beneath the root, break out on null. A
      // match of the wrong class throws ClassCastException at the typed assignment instead.
      RecyclerView rvActions = ViewBindings.findChildViewById(rootView, id);
      if (rvActions == null) {
        break missingId;
      }

      id = 2131361902;
      View animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = 2131361929;
      Button btnBottom = ViewBindings.findChildViewById(rootView, id);
      if (btnBottom == null) {
        break missingId;
      }

      id = 2131361939;
      // btnClearText and btnClearTitle must be ImageButtons, not plain Buttons.
      ImageButton btnClearText = ViewBindings.findChildViewById(rootView, id);
      if (btnClearText == null) {
        break missingId;
      }

      id = 2131361948;
      ImageButton btnClearTitle = ViewBindings.findChildViewById(rootView, id);
      if (btnClearTitle == null) {
        break missingId;
      }

      id = 2131361951;
      // required0 must exist and be an AppCompatImageView or a subclass, but nothing reads it
      // after this check. Removing that view from the layout still fails the whole bind.
      AppCompatImageView required0 = ViewBindings.findChildViewById(rootView, id);
      if (required0 == null) {
        break missingId;
      }

      id = 2131361982;
      // btnLeft, btnMiddle, btnRight and btnTop, like btnBottom before them, are all Buttons. Only
      // the argument order below ties each local to its field.
      Button btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = 2131361990;
      Button btnMiddle = ViewBindings.findChildViewById(rootView, id);
      if (btnMiddle == null) {
        break missingId;
      }

      id = 2131362019;
      Button btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = 2131362045;
      Button btnTop = ViewBindings.findChildViewById(rootView, id);
      if (btnTop == null) {
        break missingId;
      }

      id = 2131362051;
      // btnUrl is a LinearLayout, not a Button; this binding attaches no click handling to it.
      LinearLayout btnUrl = ViewBindings.findChildViewById(rootView, id);
      if (btnUrl == null) {
        break missingId;
      }

      id = 2131362231;
      ConstraintLayout cl = ViewBindings.findChildViewById(rootView, id);
      if (cl == null) {
        break missingId;
      }

      id = 2131362288;
      // etText and etTitle are both required EditTexts; an absent one stops bind before any later
      // view, such as tvTitle, is looked up.
      EditText etText = ViewBindings.findChildViewById(rootView, id);
      if (etText == null) {
        break missingId;
      }

      id = 2131362308;
      EditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = 2131362335;
      // content and the next lookup are both FrameLayouts; only content is stored.
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = 2131362336;
      // Checked for presence and FrameLayout type only; the local is never read after this check.
      FrameLayout required1 = ViewBindings.findChildViewById(rootView, id);
      if (required1 == null) {
        break missingId;
      }

      id = 2131362459;
      ImageView ivTitleImage = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleImage == null) {
        break missingId;
      }

      id = 2131362460;
      // Must be a ShapeableImageView, the Material subclass of ImageView; a plain ImageView here
      // throws ClassCastException.
      ShapeableImageView ivUrlImage = ViewBindings.findChildViewById(rootView, id);
      if (ivUrlImage == null) {
        break missingId;
      }

      id = 2131362516;
      View bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = 2131362529;
      LinearLayout layoutButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtons == null) {
        break missingId;
      }

      id = 2131362532;
      LinearLayout layoutEditText = ViewBindings.findChildViewById(rootView, id);
      if (layoutEditText == null) {
        break missingId;
      }

      id = 2131362538;
      LinearLayout layoutEditTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutEditTitle == null) {
        break missingId;
      }

      id = 2131362551;
      LinearLayout layoutVerticalButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutVerticalButtons == null) {
        break missingId;
      }

      id = 2131362764;
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      id = 2131362815;
      // A NestedScrollView specifically; a plain ScrollView at this id would throw
      // ClassCastException.
      NestedScrollView scrollData = ViewBindings.findChildViewById(rootView, id);
      if (scrollData == null) {
        break missingId;
      }

      id = 2131362956;
      // required2 must be a ConstraintLayout Barrier. That helper is a View, so the search can
      // find it, but it is not stored.
      Barrier required2 = ViewBindings.findChildViewById(rootView, id);
      if (required2 == null) {
        break missingId;
      }

      id = 2131363025;
      TextView tvEsia = ViewBindings.findChildViewById(rootView, id);
      if (tvEsia == null) {
        break missingId;
      }

      id = 2131363050;
      TextView tvPhotoWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoWarning == null) {
        break missingId;
      }

      id = 2131363167;
      TextView tvSymbols = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbols == null) {
        break missingId;
      }

      id = 2131363243;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = 2131363256;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = 2131363271;
      TextView tvUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvUrl == null) {
        break missingId;
      }

      id = 2131363357;
      // The last and highest id: a LinearLayout that must be present, though unused afterwards.
      LinearLayout required3 = ViewBindings.findChildViewById(rootView, id);
      if (required3 == null) {
        break missingId;
      }

      // Reached only when all thirty-three lookups succeeded. The four required locals are left
      // out, so the constructor's thirty parameters are the root and twenty-nine views.
      return new DialogAppLayoutBinding((ConstraintLayout) rootView, rvActions, animationView, btnBottom, btnClearText, btnClearTitle, btnLeft, btnMiddle, btnRight, btnTop, btnUrl, cl, etText, etTitle, content, ivTitleImage, ivUrlImage, bottomSpace, layoutButtons, layoutEditText, layoutEditTitle, layoutVerticalButtons, rvItems, scrollData, tvEsia, tvPhotoWarning, tvSymbols, tvText, tvTitle, tvUrl);
    }
    // getResourceName maps the failed int to its package:type/name form for the message, and
    // throws Resources.NotFoundException if the int is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
