package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.weltevik.managetogether.R;

/**
 * View binding for layout fragment_intro_main.
 */
public final class FragmentIntroMainBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View listPanel;

  @NonNull
  public final ImageView imageNew;

  @NonNull
  public final View cardContainer;

  @NonNull
  public final View garlaNor;

  @NonNull
  public final View themesPanel;

  @NonNull
  public final View eduPanel;

  @NonNull
  public final View mixPanel;

  @NonNull
  public final View namesCard;

  @NonNull
  public final ImageButton buttonMain;

  @NonNull
  public final RecyclerView resultCalendar;

  @NonNull
  public final View systemsPanel;

  public FragmentIntroMainBinding(@NonNull ConstraintLayout rootView, @NonNull View listPanel, @NonNull ImageView imageNew, @NonNull View cardContainer, @NonNull View garlaNor, @NonNull View themesPanel, @NonNull View eduPanel, @NonNull View mixPanel, @NonNull View namesCard, @NonNull ImageButton buttonMain, @NonNull RecyclerView resultCalendar, @NonNull View systemsPanel) {
    this.rootView = rootView;
    this.listPanel = listPanel;
    this.imageNew = imageNew;
    this.cardContainer = cardContainer;
    this.garlaNor = garlaNor;
    this.themesPanel = themesPanel;
    this.eduPanel = eduPanel;
    this.mixPanel = mixPanel;
    this.namesCard = namesCard;
    this.buttonMain = buttonMain;
    this.resultCalendar = resultCalendar;
    this.systemsPanel = systemsPanel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIntroMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIntroMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_intro_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIntroMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.list_panel;
      View listPanel = ViewBindings.findChildViewById(rootView, id);
      if (listPanel == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView imageNew = ViewBindings.findChildViewById(rootView, id);
      if (imageNew == null) {
        break missingId;
      }

      id = R.id.card_container;
      View cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.garla_nor;
      View garlaNor = ViewBindings.findChildViewById(rootView, id);
      if (garlaNor == null) {
        break missingId;
      }

      id = R.id.themes_panel;
      View themesPanel = ViewBindings.findChildViewById(rootView, id);
      if (themesPanel == null) {
        break missingId;
      }

      id = R.id.edu_panel;
      View eduPanel = ViewBindings.findChildViewById(rootView, id);
      if (eduPanel == null) {
        break missingId;
      }

      id = R.id.mix_panel;
      View mixPanel = ViewBindings.findChildViewById(rootView, id);
      if (mixPanel == null) {
        break missingId;
      }

      id = R.id.names_card;
      View namesCard = ViewBindings.findChildViewById(rootView, id);
      if (namesCard == null) {
        break missingId;
      }

      id = R.id.button_main;
      ImageButton buttonMain = ViewBindings.findChildViewById(rootView, id);
      if (buttonMain == null) {
        break missingId;
      }

      id = R.id.result_calendar;
      RecyclerView resultCalendar = ViewBindings.findChildViewById(rootView, id);
      if (resultCalendar == null) {
        break missingId;
      }

      id = R.id.systems_panel;
      View systemsPanel = ViewBindings.findChildViewById(rootView, id);
      if (systemsPanel == null) {
        break missingId;
      }
      return new FragmentIntroMainBinding((ConstraintLayout) rootView, listPanel, imageNew, cardContainer, garlaNor, themesPanel, eduPanel, mixPanel, namesCard, buttonMain, resultCalendar, systemsPanel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
