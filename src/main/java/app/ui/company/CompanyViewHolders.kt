package app.ui.company

import androidx.recyclerview.widget.RecyclerView
import app.binding.AchieveItemBinding
import app.binding.ThemeItemBinding

// One company address of CompanyNameAdapter.
class CompanyNameViewHolder(val binding: AchieveItemBinding) : RecyclerView.ViewHolder(binding.root)

// One checkable company location of CompanySelectionAdapter.
class CompanySelectionViewHolder(val binding: AchieveItemBinding) : RecyclerView.ViewHolder(binding.root)

// One approved company of ApprovedCompanyAdapter.
class ApprovedCompanyViewHolder(val binding: ThemeItemBinding) : RecyclerView.ViewHolder(binding.root)
