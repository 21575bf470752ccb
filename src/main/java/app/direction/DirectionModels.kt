package app.direction

import app.ui.holders.IdeaVoteAdapter
import app.ui.holders.ProjectResultAdapter
import com.weltevik.managetogether.core.models.DirectionIdea
import com.weltevik.managetogether.core.models.DirectionResponse
import com.weltevik.managetogether.core.models.IdeaCard
import com.weltevik.managetogether.core.models.IdeaGroup
import com.weltevik.managetogether.core.models.IdeaStage
import com.weltevik.managetogether.core.models.IdeaView
import com.weltevik.managetogether.core.models.ProjectStageData

// The direction screen reads the project models by camel-case names; these are their fields.
val IdeaCard.projectId: String get() = project_id
val IdeaCard.projectDescr: String? get() = project_descr
val IdeaCard.projectView: IdeaView? get() = project_view
val IdeaCard.activeStage: IdeaStage? get() = active_stage
val IdeaCard.projectResults get() = project_results
val IdeaStage.stageId: String get() = stage_id
val IdeaStage.stageType: String get() = stage_type
val IdeaStage.stageShortName: String get() = stage_short_name
val IdeaView.projectColor: String get() = project_color
val ProjectStageData.projectPic: String get() = project_pic
val ProjectStageData.projectResultText: String get() = project_result_text

fun DirectionResponse.getText(): String? = text
fun DirectionResponse.getGroups(): List<IdeaGroup> = groups
fun IdeaGroup.getGroupId(): Int = group_id

/** The vote list's groups and click listener under the names the direction screen reads. */
val IdeaVoteAdapter.group: ArrayList<IdeaGroup> get() = groups
var IdeaVoteAdapter.clickListener: ((IdeaGroup) -> Unit)?
    get() = listener
    set(value) { listener = value }

/** The results list's stages and selected (active) stage. */
val ProjectResultAdapter.items: ArrayList<IdeaStage> get() = stages
var ProjectResultAdapter.selectedIndex: Int
    get() = selectedPosition
    set(value) { selectedPosition = value }

fun DirectionIdea.getIdeaId(): Int = idea_id
