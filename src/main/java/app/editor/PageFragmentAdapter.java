/*
 * Provides pages for a ViewPager2 with a count fixed at construction. Page 0 is a MyPickFragment
 * and every later page is a PosterListFragment, and each one receives its page index as the
 * "someInt" argument.
 */
package app.editor;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.gallery.MyPickFragment;
import app.gallery.PosterListFragment;

public final class PageFragmentAdapter extends FragmentStateAdapter {
    public int pageCount;

    public PageFragmentAdapter(FragmentManager fragmentManager, Lifecycle lifecycle, int i) {
        super(fragmentManager, lifecycle);
        this.pageCount = i;
    }

    /** "My pick" first, then the sticker category AppMainApplication.items[position]. */
    @Override
    public Fragment createFragment(int position) {
        Fragment fragment = position == 0 ? new MyPickFragment() : new PosterListFragment();
        Bundle bundle = new Bundle();
        // The index is put in the arguments Bundle so the fragment keeps it when the
        // FragmentManager recreates it.
        bundle.putInt("someInt", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getItemCount() {
        return this.pageCount;
    }
}
