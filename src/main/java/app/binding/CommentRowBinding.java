/*
 * Binds the comment_row layout, a ConstraintLayout root with twenty-one required children of mixed
 * types, into final fields. inflate builds the tree and passes it to bind. bind looks each child
 * up in a fixed order inside one labeled block. It either constructs the binding with all of them
 * or throws a NullPointerException for the first one not found. Nothing here sets listeners,
 * adapters or values; the binding just hands out references.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.weltevik.managetogether.R;

/**
 * View binding for layout comment_row.
 */
public final class CommentRowBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ConstraintLayout found beneath the root, so it is a different view from rootView even though
   * both share that type.
   */
  @NonNull
  public final ConstraintLayout constraintAll;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvPrescriptions;

  @NonNull
  public final TextView tvThemeResponse;

  @NonNull
  public final TextView tvInformation;

  @NonNull
  public final TextView userRank;

  @NonNull
  public final ImageView imgRequestUser;

  @NonNull
  public final TextView tvQuestion;

  /**
   * bind requires the iv_actions_code view to be a TextView or a subclass of it.
   */
  @NonNull
  public final TextView ivActionsCode;

  @NonNull
  public final TextView tvModerComment;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView tvQualityLabel;

  /**
   * Neither RecyclerView gets an adapter or a layout manager from this binding.
   */
  @NonNull
  public final RecyclerView rvCoAuthors;

  /**
   * A CheckBox, so it carries its own checked state; bind neither reads nor sets it.
   */
  @NonNull
  public final CheckBox ivLike;

  @NonNull
  public final RecyclerView recyclerPhoto;

  @NonNull
  public final TextView tvPromiseDate;

  @NonNull
  public final Button btnVoteUp;

  @NonNull
  public final Button btnVoteDown;

  @NonNull
  public final LinearLayout llExpand;

  @NonNull
  public final ImageView arrowExpand;

  public CommentRowBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout constraintAll, @NonNull ImageView imgAvatar, @NonNull TextView tvStatus, @NonNull TextView tvPrescriptions, @NonNull TextView tvThemeResponse, @NonNull TextView tvInformation, @NonNull TextView userRank, @NonNull ImageView imgRequestUser, @NonNull TextView tvQuestion, @NonNull TextView ivActionsCode, @NonNull TextView tvModerComment, @NonNull RatingBar ratingBar, @NonNull TextView tvQualityLabel, @NonNull RecyclerView rvCoAuthors, @NonNull CheckBox ivLike, @NonNull RecyclerView recyclerPhoto, @NonNull TextView tvPromiseDate, @NonNull Button btnVoteUp, @NonNull Button btnVoteDown, @NonNull LinearLayout llExpand, @NonNull ImageView arrowExpand) {
    this.rootView = rootView;
    this.constraintAll = constraintAll;
    this.imgAvatar = imgAvatar;
    this.tvStatus = tvStatus;
    this.tvPrescriptions = tvPrescriptions;
    this.tvThemeResponse = tvThemeResponse;
    this.tvInformation = tvInformation;
    this.userRank = userRank;
    this.imgRequestUser = imgRequestUser;
    this.tvQuestion = tvQuestion;
    this.ivActionsCode = ivActionsCode;
    this.tvModerComment = tvModerComment;
    this.ratingBar = ratingBar;
    this.tvQualityLabel = tvQualityLabel;
    this.rvCoAuthors = rvCoAuthors;
    this.ivLike = ivLike;
    this.recyclerPhoto = recyclerPhoto;
    this.tvPromiseDate = tvPromiseDate;
    this.btnVoteUp = btnVoteUp;
    this.btnVoteDown = btnVoteDown;
    this.llExpand = llExpand;
    this.arrowExpand = arrowExpand;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is not asked to attach, so it returns the ConstraintLayout root for bind
    // instead of parent. parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.comment_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentRowBinding bind(@NonNull View rootView) {
    // Tracks the id currently being checked so the exception after the block can name it.
    int id;
    missingId: {
      id = R.id.constraint_all;
      // findChildViewById looks only beneath the root's children and yields null when nothing
      // matches. A match of the wrong class throws ClassCastException at this typed assignment
      // instead of reaching the null check.
      ConstraintLayout constraintAll = ViewBindings.findChildViewById(rootView, id);
      if (constraintAll == null) {
        break missingId;
      }

      id = R.id.img_avatar;
      ImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_prescriptions;
      TextView tvPrescriptions = ViewBindings.findChildViewById(rootView, id);
      if (tvPrescriptions == null) {
        break missingId;
      }

      id = R.id.tv_theme_response;
      TextView tvThemeResponse = ViewBindings.findChildViewById(rootView, id);
      if (tvThemeResponse == null) {
        break missingId;
      }

      id = R.id.tv_information;
      TextView tvInformation = ViewBindings.findChildViewById(rootView, id);
      if (tvInformation == null) {
        break missingId;
      }

      id = R.id.user_rank;
      TextView userRank = ViewBindings.findChildViewById(rootView, id);
      if (userRank == null) {
        break missingId;
      }

      id = R.id.img_request_user;
      ImageView imgRequestUser = ViewBindings.findChildViewById(rootView, id);
      if (imgRequestUser == null) {
        break missingId;
      }

      id = R.id.tv_question;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.iv_actions_code;
      TextView ivActionsCode = ViewBindings.findChildViewById(rootView, id);
      if (ivActionsCode == null) {
        break missingId;
      }

      id = R.id.tv_moder_comment;
      TextView tvModerComment = ViewBindings.findChildViewById(rootView, id);
      if (tvModerComment == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      // Checks run top to bottom, so with both rating_bar and btn_vote_up absent, the message
      // names rating_bar.
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.tv_quality_label;
      TextView tvQualityLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvQualityLabel == null) {
        break missingId;
      }

      id = R.id.rv_co_authors;
      RecyclerView rvCoAuthors = ViewBindings.findChildViewById(rootView, id);
      if (rvCoAuthors == null) {
        break missingId;
      }

      id = R.id.iv_like;
      CheckBox ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.recycler_photo;
      RecyclerView recyclerPhoto = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPhoto == null) {
        break missingId;
      }

      id = R.id.tv_promise_date;
      TextView tvPromiseDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPromiseDate == null) {
        break missingId;
      }

      id = R.id.btn_vote_up;
      // btn_vote_up and btn_vote_down are separate required Buttons; losing either one makes the
      // whole bind fail, not just that field.
      Button btnVoteUp = ViewBindings.findChildViewById(rootView, id);
      if (btnVoteUp == null) {
        break missingId;
      }

      id = R.id.btn_vote_down;
      Button btnVoteDown = ViewBindings.findChildViewById(rootView, id);
      if (btnVoteDown == null) {
        break missingId;
      }

      id = R.id.ll_expand;
      LinearLayout llExpand = ViewBindings.findChildViewById(rootView, id);
      if (llExpand == null) {
        break missingId;
      }

      id = R.id.arrow_expand;
      ImageView arrowExpand = ViewBindings.findChildViewById(rootView, id);
      if (arrowExpand == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups succeed. Arguments must follow the constructor's
      // parameter order. Swapping two views of different types fails to compile, but swapping two
      // TextViews, such as tvStatus and tvQuestion, would compile and silently mix up the fields.
      return new CommentRowBinding((ConstraintLayout) rootView, constraintAll, imgAvatar, tvStatus, tvPrescriptions, tvThemeResponse, tvInformation, userRank, imgRequestUser, tvQuestion, ivActionsCode, tvModerComment, ratingBar, tvQualityLabel, rvCoAuthors, ivLike, recyclerPhoto, tvPromiseDate, btnVoteUp, btnVoteDown, llExpand, arrowExpand);
    }
    // getResourceName turns the int back into a package:type/name string for the message. An id
    // unknown to the resources would instead make this call throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
