/*
 * Screen that opens SendProblemActivity, packing the problem, whether it came from object info, a
 * draft flag and an optional favourite category id into the intent extras.
 */
package app.screens;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import app.screens.AppScreen;

import com.weltevik.managetogether.core.models.Problem;
import com.weltevik.managetogether.presentation.problem.SendProblemActivity;

public final class ProblemResult extends AppScreen {
    public final boolean fromObjectInfo;
    public final Problem problem;
    public final boolean draft;
    public final Integer favCategoryId;

    public ProblemResult(boolean z, Problem problem, Integer num, int i) {
        super(4);
        this.fromObjectInfo = z;
        this.problem = problem;
        // The only constructor fixes draft to false, so the draft extra is always false.
        this.draft = false;
        // Bit 8 of the mask drops the favourite category id.
        this.favCategoryId = (i & 8) != 0 ? null : num;
    }

    @Override
    public final Intent createIntent(FragmentActivity fragmentActivity) {
        Intent intent = new Intent(fragmentActivity, SendProblemActivity.class);
        intent.putExtra("send_problem_from_object_info", this.fromObjectInfo);
        intent.putExtra("problem_data", this.problem);
        intent.putExtra("draft", this.draft);
        // An Integer goes through the Serializable putExtra overload, so a null id is still put
        // under its key.
        intent.putExtra("send_problem_fav_cat_id", this.favCategoryId);
        return intent;
    }
}
