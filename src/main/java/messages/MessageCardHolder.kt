package messages

import app.adapter.item.CardViewHolder

/** Row holder of the message list: the message card (item_card) holder. */
typealias FragmentResultListener2 = CardViewHolder
