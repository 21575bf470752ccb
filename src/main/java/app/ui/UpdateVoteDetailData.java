/*
 * Immutable value holding one vote id, and equals, hashCode and toString depend only on it. So new
 * UpdateVoteDetailData(3) equals any other instance built with 3.
 */
package app.ui;

public final class UpdateVoteDetailData {
    public final int voteId;

    public UpdateVoteDetailData(int voteId) {
        this.voteId = voteId;
    }

    public boolean equals(Object obj) {
        return this == obj || ((obj instanceof UpdateVoteDetailData) && voteId == ((UpdateVoteDetailData) obj).voteId);
    }

    public int hashCode() {
        return Integer.hashCode(voteId);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("UpdateVoteDetailData(voteId=");
        sb.append(voteId);
        sb.append(')');
        return sb.toString();
    }
}
