/*
 * Builds a ViewPager of Menu2PhotoFragment pages from the index or image extra and switches its
 * controls as pages scroll. onCreate wires the views and buttons, reads the index into position
 * and only then builds the pages, since getData switches on position. The page-change listener
 * drives all control visibility and the counter text from the scrolled page.
 */
package com.lanvitro.world.team_12;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.lanvitro.world.team_12.adapter.FragmentPagerAdapter;
import com.lanvitro.world.team_12.components.BaseActivity;
import com.lanvitro.world.team_12.fragment.Menu2PhotoFragment;
import com.lanvitro.world.team_12.model.HomeModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Photo pager chosen by the "index" extra. Page 0 is an intro with the begin button; later pages
 * show a counter and prev/next/reload controls. An "image" extra, an asset path, is shown instead.
 */
public class Menu2DetailActivity extends BaseActivity {

    RelativeLayout rlController;
    ImageView ivNext;
    ImageView ivPrevious;
    ImageView ivReload;
    ViewPager viewPager;
    TextView tvCount;
    TextView tvBegin;
    /**
     * 1-based index from the caller, and also 1 when the extra is missing.
     */
    private int position = 1;
    public Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setContentView(R.layout.activity_menu2_detail);
        setupBanner();
        tvCount = findViewById(R.id.tvCount);
        tvBegin = findViewById(R.id.tvBegin);
        rlController = findViewById(R.id.rlController);
        ivNext = findViewById(R.id.ivNext);
        ivPrevious = findViewById(R.id.ivPrevious);
        ivReload = findViewById(R.id.ivReload);
        tvBegin.setOnClickListener(view -> {
            // Page 1 is the first page after the intro. The count check skips the jump when there
            // are no pages.
            if (viewPager.getAdapter().getCount() > 0) viewPager.setCurrentItem(1);
        });
        // Returns to the intro page without a scroll animation.
        ivReload.setOnClickListener(view -> viewPager.setCurrentItem(0, false));
        // ViewPager clamps targets outside 0..count-1, so previous on page 0 and next on the last
        // page stay where they are.
        ivPrevious.setOnClickListener(view -> viewPager.setCurrentItem(viewPager.getCurrentItem() - 1));
        ivNext.setOnClickListener(view -> viewPager.setCurrentItem(viewPager.getCurrentItem() + 1));
        // Must be read before setupViewPager, because getData uses it to choose the pages.
        position = getIntent().getIntExtra("index", 1);
        setupViewPager();
        setupNavigation();
    }

    private void setupNavigation() {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }


    private void setupViewPager() {
        viewPager = findViewById(R.id.viewPager);
        List<Fragment> fragments = new ArrayList<>();
        for (HomeModel homeModel : getData()) {
            fragments.add(new Menu2PhotoFragment(homeModel));
        }
        // Each HomeModel becomes one page in list order, so page numbers follow getData's order.
        FragmentPagerAdapter fragmentPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(fragmentPagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int page, float pageOffset, int pageOffsetPixels) {
                // page is the leftmost visible page, so the controls appear as soon as a scroll
                // moves past page 0.
                if (page != 0) {
                    tvCount.setVisibility(View.VISIBLE);
                    tvBegin.setVisibility(View.GONE);
                    rlController.setVisibility(View.VISIBLE);
                } else {
                    tvCount.setVisibility(View.GONE);
                    tvBegin.setVisibility(View.VISIBLE);
                    rlController.setVisibility(View.GONE);
                }
                // The intro page is not counted. With four pages, page 2 shows 2/3, and next hides
                // on page 3 because 4 >= 4.
                int max = fragments.size() - 1;
                tvCount.setText(page + "/" + max);
                ivNext.setVisibility((page + 1 >= fragments.size()) ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onPageSelected(int page) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar's up button just finishes this activity and returns to whichever screen
            // started it.
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }


    private List<HomeModel> getData() {
        List<HomeModel> homeModelList = new ArrayList<>();
        // An asset path from the text detail is the only page, whatever the index.
        String image = getIntent().getStringExtra("image");
        if (image != null) {
            homeModelList.add(new HomeModel(image));
            return homeModelList;
        }
        // Index 1 gives one asset page and 2 gives one drawable page. Any other index gives an
        // empty list, so the pager has no pages and the begin button does nothing.
        switch (position) {
            case 1:
                homeModelList.add(new HomeModel("images/screenshot_001.webp"));
                break;
            case 2:
                homeModelList.add(new HomeModel(R.drawable.home));
                break;
        }
        return homeModelList;
    }

}
