package app.thumbnail;

import androidx.recyclerview.widget.DiffUtil;

import app.model.TemplateInfo;

import java.util.List;

/**
 * Items are compared by list index, so neither list may change while the diff runs.
 */
public class TemplateDiffCallback extends DiffUtil.Callback {
    public final List<TemplateInfo> oldList;
    public final List<TemplateInfo> newList;

    @Override
    public boolean a(int oldItemPosition, int newItemPosition) {
        TemplateInfo oldItem = oldList.get(oldItemPosition);
        TemplateInfo newItem = newList.get(newItemPosition);
        return oldItem.tempPath.equals(newItem.tempPath);
    }

    @Override
    public boolean b(int oldItemPosition, int newItemPosition) {
        return oldList.get(oldItemPosition).templateId == newList.get(newItemPosition).templateId;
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
    public int d() {
        return newList.size();
    }

    @Override
    public int e() {
        return oldList.size();
    }
}
