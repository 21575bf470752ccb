package screens

import app.screens.EposOrMessageScreen
import com.weltevik.managetogether.core.models.MessageWrapper

/** The details of a message (EposOrMessageScreen's message variant). */
fun CommentDetailScreen(message: MessageWrapper) = EposOrMessageScreen(message, null)
