/*
 * Compares two lists of saved templates for DiffUtil. Rows match when their TEMPLATE_ID values are
 * equal, and a matched row counts as unchanged when its tEMP_PATH strings are equal. Returning no
 * change payload makes each changed row rebind in full.
 */
package app.thumbnail;

import androidx.recyclerview.widget.DiffUtil;

import app.model.TemplateInfo;

import java.util.List;

public class TemplateDiffCallback extends DiffUtil.Callback {
    public final List<TemplateInfo> oldList;
    public final List<TemplateInfo> newList;

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        TemplateInfo oldItem = oldList.get(oldItemPosition);
        TemplateInfo newItem = newList.get(newItemPosition);
        // DiffUtil calls this only for pairs that areItemsTheSame has already matched.
        return oldItem.tEMP_PATH.equals(newItem.tEMP_PATH);
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        return oldList.get(oldItemPosition).tEMPLATE_ID == newList.get(newItemPosition).tEMPLATE_ID;
    }

    public TemplateDiffCallback(List<TemplateInfo> oldList, List<TemplateInfo> newList) {
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
        return null;
    }

    @Override
    public int getNewListSize() {
        return newList.size();
    }

    @Override
    public int getOldListSize() {
        return oldList.size();
    }
}
