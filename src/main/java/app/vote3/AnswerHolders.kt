package app.vote3

import androidx.recyclerview.widget.RecyclerView
import app.binding.AnswerCardBinding
import app.binding.TextAnswerBinding

/**
 * Row holders of QuestionAdapter: checkbox answers, radio answers (both on an answer card) and
 * answers with a text of their own.
 */
class CheckboxAnswerHolder(val binding: AnswerCardBinding) : RecyclerView.ViewHolder(binding.root)

class RadioAnswerHolder(val binding: AnswerCardBinding) : RecyclerView.ViewHolder(binding.root)

class TextAnswerHolder(val binding: TextAnswerBinding) : RecyclerView.ViewHolder(binding.root)
