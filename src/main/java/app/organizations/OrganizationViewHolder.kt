package app.organizations

import androidx.recyclerview.widget.RecyclerView
import app.binding.MultiTabBinding

// One organization row of OrganizationAdapter.
class OrganizationViewHolder(val binding: MultiTabBinding) : RecyclerView.ViewHolder(binding.rootView)
