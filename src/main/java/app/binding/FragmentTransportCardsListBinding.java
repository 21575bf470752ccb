/*
 * Binds the transport cards list screen: the card RecyclerView, five buttons, a message text and a
 * progress bar, all held in final fields. inflate creates the layout without attaching it, adds it
 * to the parent when asked, and hands the root to bind. bind searches eight ids in a fixed order
 * and throws on the first missing one. The constructor only stores the references.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.weltevik.managetogether.R;

/**
 * View binding for layout fragment_transport_cards_list.
 */
public final class FragmentTransportCardsListBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView cardsList;

  @NonNull
  public final Button backButton;

  @NonNull
  public final Button infoButton;

  @NonNull
  public final Button menuButton;

  @NonNull
  public final Button bindCardButton;

  @NonNull
  public final Button issueCardButton;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final ProgressBar progressBar;

  public FragmentTransportCardsListBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView cardsList, @NonNull Button backButton, @NonNull Button infoButton, @NonNull Button menuButton, @NonNull Button bindCardButton, @NonNull Button issueCardButton, @NonNull TextView messageText, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.cardsList = cardsList;
    this.backButton = backButton;
    this.infoButton = infoButton;
    this.menuButton = menuButton;
    this.bindCardButton = bindCardButton;
    this.issueCardButton = issueCardButton;
    this.messageText = messageText;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransportCardsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransportCardsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach set to false and then calling addView keeps the parent's layout params
    // for the root. Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_transport_cards_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransportCardsListBinding bind(@NonNull View rootView) {
    int id;
    // Because id is assigned before each lookup, a break leaves it at the view that was not found.
    // For example, if cards_list and back_button are found but info_button is not, menu_button
    // onward are never searched and the message names info_button.
    missingId: {
      id = R.id.cards_list;
      RecyclerView cardsList = ViewBindings.findChildViewById(rootView, id);
      if (cardsList == null) {
        break missingId;
      }

      id = R.id.back_button;
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.info_button;
      Button infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }

      id = R.id.menu_button;
      Button menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.bind_card_button;
      Button bindCardButton = ViewBindings.findChildViewById(rootView, id);
      if (bindCardButton == null) {
        break missingId;
      }

      id = R.id.issue_card_button;
      Button issueCardButton = ViewBindings.findChildViewById(rootView, id);
      if (issueCardButton == null) {
        break missingId;
      }
      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // The root must be a ConstraintLayout, or this cast throws ClassCastException even though
      // every lookup passed.
      return new FragmentTransportCardsListBinding((ConstraintLayout) rootView, cardsList, backButton, infoButton, menuButton, bindCardButton, issueCardButton, messageText, progressBar);
    }
    // getResourceName gives the entry in package:type/name form, so the message carries the id's
    // name instead of a bare number. An id with no resource entry would make this call throw
    // Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
