package app.photos

import com.weltevik.managetogether.core.models.NoticeData

// The names DismissHandler reads for the notice fields of the server response.
val NoticeData.noticeTitle: String? get() = notice_title
val NoticeData.noticeText: String? get() = notice_text

// The amount line of the payment dialog.
val com.weltevik.managetogether.databinding.ReDialogRalteNoBinding.textView get() = titleText

// Whether the filter entry is the chosen one.
val com.weltevik.managetogether.core.models.FilterItem.selected: Boolean get() = isSelected

// The card screen's view model and the card's number, as the card dialog's branch reads them.
val app.models.DigitalAccountFragment.viewModel: app.models.DigitalAccountViewModel get() = viewModel3
val com.weltevik.managetogether.core.models.DigitalAccountCard.cardNumber: String get() = card_number
