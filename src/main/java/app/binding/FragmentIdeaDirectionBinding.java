package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.weltevik.managetogether.R;

/**
 * View binding for layout fragment_idea_direction.
 */
public final class FragmentIdeaDirectionBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ideaTop;

  @NonNull
  public final AppCompatImageView ideaBottom;

  @NonNull
  public final View approvedIdeas;

  @NonNull
  public final View roomsCurrent;

  @NonNull
  public final View editIdea;

  @NonNull
  public final View stageLayout;

  @NonNull
  public final TextView errorDrop;

  public FragmentIdeaDirectionBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ideaTop, @NonNull AppCompatImageView ideaBottom, @NonNull View approvedIdeas, @NonNull View roomsCurrent, @NonNull View editIdea, @NonNull View stageLayout, @NonNull TextView errorDrop) {
    this.rootView = rootView;
    this.ideaTop = ideaTop;
    this.ideaBottom = ideaBottom;
    this.approvedIdeas = approvedIdeas;
    this.roomsCurrent = roomsCurrent;
    this.editIdea = editIdea;
    this.stageLayout = stageLayout;
    this.errorDrop = errorDrop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIdeaDirectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIdeaDirectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_idea_direction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIdeaDirectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ideaTop;
      AppCompatImageView ideaTop = ViewBindings.findChildViewById(rootView, id);
      if (ideaTop == null) {
        break missingId;
      }

      id = R.id.ideaBottom;
      AppCompatImageView ideaBottom = ViewBindings.findChildViewById(rootView, id);
      if (ideaBottom == null) {
        break missingId;
      }

      id = R.id.approved_ideas;
      View approvedIdeas = ViewBindings.findChildViewById(rootView, id);
      if (approvedIdeas == null) {
        break missingId;
      }

      id = R.id.rooms_current;
      View roomsCurrent = ViewBindings.findChildViewById(rootView, id);
      if (roomsCurrent == null) {
        break missingId;
      }

      id = R.id.edit_idea;
      View editIdea = ViewBindings.findChildViewById(rootView, id);
      if (editIdea == null) {
        break missingId;
      }

      id = R.id.stage_layout;
      View stageLayout = ViewBindings.findChildViewById(rootView, id);
      if (stageLayout == null) {
        break missingId;
      }

      id = R.id.errorDrop;
      TextView errorDrop = ViewBindings.findChildViewById(rootView, id);
      if (errorDrop == null) {
        break missingId;
      }
      return new FragmentIdeaDirectionBinding((ConstraintLayout) rootView, ideaTop, ideaBottom, approvedIdeas, roomsCurrent, editIdea, stageLayout, errorDrop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
