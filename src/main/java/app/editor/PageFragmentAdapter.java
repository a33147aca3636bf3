package app.editor;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

/**
 * ViewPager2 adapter whose page count is the value given at construction, held in pageCount.
 */
public final class PageFragmentAdapter extends FragmentStateAdapter {
    public int pageCount;

    public PageFragmentAdapter(FragmentManager fragmentManager, Lifecycle lifecycle, int i) {
        super(fragmentManager, lifecycle);
        this.pageCount = i;
    }

    @Override
    public int getItemCount() {
        return this.pageCount;
    }
}
