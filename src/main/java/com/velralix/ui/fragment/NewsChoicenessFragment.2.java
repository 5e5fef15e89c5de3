package com.velralix.ui.fragment;

import android.graphics.Typeface;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import com.velralix.base.BaseFragment;
import com.velralix.bean.ModuleListItem;
import com.velralix.bean.NewsHomeModuleItem;
import com.velralix.kankanxinwen.R;
import com.velralix.ui.view.TfTextView;
import com.velralix.utils.aw;
import com.velralix.utils.o;

/**
 * 新闻精选
 */
public class NewsChoicenessFragment extends BaseFragment implements
        ViewPager.OnPageChangeListener, View.OnClickListener {
    /**
     * Each card added below is positioned using the id of the last child of this holder's
     * flowDataListView.
     */
    private ListHolder listHolder;

    /**
     * 字体
     */
    private Typeface typeFace;

    private View inflate;

    /**
     * 1个item
     *
     * @param item
     * @param showInfo 是否显示title信息
     */
    public void initFlowDataOneItem(ModuleListItem item, boolean showInfo) {
        NewsItem holder;
        // The item's list must hold at least one entry, and that entry must be the bean
        // FlowDataItem. An empty list throws IndexOutOfBoundsException, and another type throws
        // ClassCastException.
        final com.velralix.bean.FlowDataItem dataItem = (com.velralix.bean.FlowDataItem) item.getList().get(0);

        View v = inflate;
        // Each call inflates a new card with no parent. It is attached only by the addView at the
        // end, after its id and layout params are set.
        v = View.inflate(mActivity, R.layout.flow_data_oneitem,
                null);

        holder = new NewsItem();

        holder.itemImage = (ImageView) v.findViewById(R.id.flow_data_item_pic);
        holder.itemImage.setScaleType(ImageView.ScaleType.FIT_XY);
        holder.itemTitle = (TfTextView) v
                .findViewById(R.id.flow_data_item_title);
        holder.itemTime = (TfTextView) v.findViewById(R.id.flow_data_item_time);
        holder.leftSide = (ImageView) v.findViewById(R.id.flow_data_item_left);
        holder.itemType = (TfTextView) v.findViewById(R.id.flow_data_item_type);
        holder.bottomRL = (RelativeLayout) v
                .findViewById(R.id.flow_data_item_rl);
        holder.itemFileLength = (TfTextView) v.findViewById(R.id.live_length);
        holder.icIcon = (ImageView) v.findViewById(R.id.video_live_ic);
        holder.typeIcon = (ImageView) v.findViewById(R.id.flow_data_item_icon);

        //主页icon,类型
        if (dataItem.getIcon() != null && !dataItem.getIcon().equals("")) {
            // The null check above is required because switching on a null String throws
            // NullPointerException. Text other than these four labels leaves the icon's background
            // as the layout defines it.
            switch (dataItem.getIcon()) {
                case "正在直播":
                    holder.typeIcon.setBackgroundResource(R.drawable.live_icon);
                    break;
                case "推荐":
                    holder.typeIcon
                            .setBackgroundResource(R.drawable.tuijian_icon);
                    break;
                case "推广":
                    holder.typeIcon
                            .setBackgroundResource(R.drawable.tuiguang_icon);
                    break;
                case "独家":
                    holder.typeIcon
                            .setBackgroundResource(R.drawable.dujia_icon);
                    break;
            }
        }

        // Both branches leave the length view and the live icon GONE. A non-empty length is still
        // written into the text view.
        if (dataItem.getFilelength() != null
                && !dataItem.getFilelength().equals("")) {
            holder.itemFileLength.setVisibility(View.GONE);
            holder.itemFileLength.setText(dataItem.getFilelength());
            holder.icIcon.setVisibility(View.GONE);
        } else {
            holder.icIcon.setVisibility(View.GONE);
            holder.itemFileLength.setVisibility(View.GONE);
        }

        // showInfo can only turn the title and bottom bar on. False leaves them as the layout
        // defines them, unless the type check below shows them.
        if (showInfo) {
            holder.itemTitle.setVisibility(View.VISIBLE);
            holder.bottomRL.setVisibility(View.VISIBLE);
        }

        holder.itemTitle.setTypeface(typeFace);

        RelativeLayout.LayoutParams layoutParam = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The image fills the screen width at 16:9, and integer division truncates. For example, a
        // width of 1080 gives 1080 * 9 / 16 = 607.
        layoutParam.height = mActivity.mScreenWidth * 9 / 16;
        layoutParam.width = mActivity.mScreenWidth;
        holder.itemImage.setLayoutParams(layoutParam);

        //图片
        o.a.a(
                dataItem.getTitlepic(), holder.itemImage, o.b);

        holder.itemTitle.setText(aw.c(dataItem.getTitle()));

        // When timeDiff returns the literal "newtime", the raw news date is shown instead of the
        // relative text.
        String timeDiff = timeDiff(dataItem.getNewstime());
        if (timeDiff.equals("newtime")) {
            holder.itemTime.setText(dataItem.getNewsdate());
        } else {
            holder.itemTime.setText(timeDiff);
        }

        // getKeyboard() must be non-null. A null or empty label hides both the type text and its
        // left marker.
        if (dataItem.getKeyboard().getText() != null && !dataItem.getKeyboard().getText().equals("")) {
            holder.itemType.setText(dataItem.getKeyboard().getText());
        } else {
            holder.itemType.setVisibility(View.GONE);
            holder.leftSide.setVisibility(View.GONE);
        }

        // getType() must be non-null here. Any type other than outlink shows the title and bottom
        // bar even when showInfo is false.
        if (!dataItem.getType().equals("outlink")) {
            holder.itemTitle.setVisibility(View.VISIBLE);
            holder.bottomRL.setVisibility(View.VISIBLE);
        }

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Cards are chained vertically. Each new card is placed BELOW the current last child and
        // takes that child's id + 1, and the first card gets id 1. For example, the ids run 1, 2,
        // 3, and card 3 sits below id 2. This only holds if the last child is always the previous
        // card and the ids stay unique and non-zero. The BELOW rule takes effect only when the
        // parent lays children out as a RelativeLayout.
        if (listHolder.flowDataListView.getChildCount() > 0) {
            View view = listHolder.flowDataListView
                    .getChildAt(listHolder.flowDataListView.getChildCount() - 1);
            layoutParams.addRule(RelativeLayout.BELOW, view.getId());
            int id = 0;
            id += view.getId();
            id++;
            v.setId(id);
        } else {
            v.setId(1);
        }
        v.setLayoutParams(layoutParams);
        // The item is converted once and captured by both listeners, so the image and the title
        // open the same content.
        final NewsHomeModuleItem changToNewByFlow = changToNewByFlow(dataItem);
        holder.itemImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                start2NewContent(mActivity, changToNewByFlow);
            }
        });
        holder.itemTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                start2NewContent(mActivity, changToNewByFlow);
            }
        });

        // Added last so that the next card reads this card's id as the last child.
        listHolder.flowDataListView.addView(v);
    }

    /**
     * flow_data_oneitem
     */
    public class NewsItem {
        TfTextView itemTitle, itemType, itemTime, itemFileLength, itemLength;
        RelativeLayout bottomRL;
        ImageView leftSide, itemImage, icIcon, typeIcon;
    }

    /**
     * 话题+2item
     *
     * @param item
     */
    public void initFlowDataTopicItem(com.velralix.bean.FlowDataItem item) {
        // The topic needs at least three ModuleListItem entries. Entry 0 fills the large top row,
        // 1 the left cell and 2 the right cell. Fewer entries throw IndexOutOfBoundsException.
        ModuleListItem defaultItem = (ModuleListItem) item.getList().get(0);
        ModuleListItem leftItem = (ModuleListItem) item.getList().get(1);
        ModuleListItem rightItem = (ModuleListItem) item.getList().get(2);
        View v = inflate;

        // This variant shares the flow_data_topic2item layout with initFlowDataTopic2Item. Only
        // this one binds the top row.
        v = View.inflate(mActivity,
                R.layout.flow_data_topic2item, null);

        FlowDataItem holder = new FlowDataItem();

        holder.rllImage = (ImageView) v
                .findViewById(R.id.flow_data_item_rll_pic);
        holder.rllTitle = (TfTextView) v
                .findViewById(R.id.flow_data_item_rll_title);
        holder.rllLength = (TfTextView) v
                .findViewById(R.id.flow_data_item_rll_length);
        holder.rllTime = (TfTextView) v
                .findViewById(R.id.flow_data_item_rll_time);
        holder.rllType = (TfTextView) v
                .findViewById(R.id.flow_data_item_rll_type);
        holder.leftSide = (ImageView) v.findViewById(R.id.flow_data_item_rll_left);
        holder.rllTypeIcon = (ImageView) v.findViewById(R.id.flow_data_item_rll_icon);

        holder.rlrImage = (ImageView) v
                .findViewById(R.id.flow_data_item_rlr_pic);
        holder.rlrtitle = (TfTextView) v
                .findViewById(R.id.flow_data_item_rlr_title);
        holder.rlrLength = (TfTextView) v
                .findViewById(R.id.flow_data_item_rlr_length);
        holder.rlrTime = (TfTextView) v
                .findViewById(R.id.flow_data_item_rlr_time);
        holder.rlrType = (TfTextView) v
                .findViewById(R.id.flow_data_item_rlr_type);
        holder.rightSide = (ImageView) v.findViewById(R.id.flow_data_item_rlr_left);
        holder.rlrTypeIcon = (ImageView) v.findViewById(R.id.flow_data_item_rlr_icon);

        holder.topicTitle = (TfTextView) v.findViewById(R.id.flow_topic2_title);

        holder.topType = (TfTextView) v.findViewById(R.id.flow_topic_rl_type);
        holder.topSide = (ImageView) v.findViewById(R.id.flow_topic_rl_left);
        holder.topRL = (RelativeLayout) v.findViewById(R.id.flow_topic_rl);
        // The top row and the "more" link are forced visible here. The two-item variant leaves
        // them as the layout defines them.
        holder.topRL.setVisibility(View.VISIBLE);
        holder.topMore = (TfTextView) v.findViewById(R.id.flow_topic2_more);
        holder.topMore.setVisibility(View.VISIBLE);

        holder.topImage = (ImageView) v.findViewById(R.id.flow_topic_img);
        holder.topTitle = (TfTextView) v.findViewById(R.id.flow_topic_title);
        holder.topTime = (TfTextView) v.findViewById(R.id.flow_topic_rl_time);
        holder.topIcIcon = (ImageView) v.findViewById(R.id.video_live_ic);
        holder.topFileLength = (TfTextView) v.findViewById(R.id.live_length);
        holder.typeIcon = (ImageView) v.findViewById(R.id.flow_topic_icon);

        // Both branches leave the top length and live icon GONE. A non-empty length is only
        // written into the text.
        if (defaultItem.getFilelength() != null && !defaultItem.getFilelength().equals("")) {
            holder.topFileLength.setVisibility(View.GONE);
            holder.topFileLength.setText(defaultItem.getFilelength());
            holder.topIcIcon.setVisibility(View.GONE);
        } else {
            holder.topFileLength.setVisibility(View.GONE);
            holder.topIcIcon.setVisibility(View.GONE);
        }

        //主页icon,默认item
        if (defaultItem.getIcon() != null && !defaultItem.getIcon().equals("")) {
            switch (defaultItem.getIcon()) {
                case "正在直播":
                    holder.typeIcon.setBackgroundResource(R.drawable.live_icon);
                    break;
                case "推荐":
                    holder.typeIcon.setBackgroundResource(R.drawable.tuijian_icon);
                    break;
                case "推广":
                    holder.typeIcon.setBackgroundResource(R.drawable.tuiguang_icon);
                    break;
                case "独家":
                    holder.typeIcon.setBackgroundResource(R.drawable.dujia_icon);
                    break;
            }
        }

        RelativeLayout.LayoutParams layoutParam = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The top image is full width at 16:9, for example 1080 wide gives 607 high.
        layoutParam.height = mActivity.mScreenWidth * 9 / 16;
        layoutParam.width = mActivity.mScreenWidth;
        holder.topImage.setLayoutParams(layoutParam);
        holder.topImage.setScaleType(ImageView.ScaleType.FIT_XY);
        //图片
        o.a
                .a(defaultItem.getTitlepic(), holder.topImage,
                        o.b);
        holder.topTime.setText(timeDiff(defaultItem.getNewstime()));

        // The topic title and the top item title are each held to one line.
        holder.topicTitle.setMaxLines(1);
        holder.topicTitle.setTypeface(typeFace);
        holder.topicTitle.setText(aw.c(item.getTitle()));
        holder.topTitle.setMaxLines(1);
        holder.topTitle.setTypeface(typeFace);
        holder.topTitle.setText(aw.c(defaultItem.getTitle()));
        // The top row's type label comes from the topic's own keyboard, not from defaultItem. The
        // topic's getKeyboard() must be non-null.
        if (item.getKeyboard().getText() != null && !item.getKeyboard().getText().equals("")) {
            holder.topType.setText(item.getKeyboard().getText());
        } else {
            holder.topType.setVisibility(View.GONE);
            holder.topSide.setVisibility(View.GONE);
        }

        layoutParam = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Each side image is half the screen width at 16:9. The halving happens before the
        // multiply, so both steps truncate. For example, 1080 gives 540 wide and 540 * 9 / 16 =
        // 303 high, and 1081 gives the same.
        layoutParam.height = mActivity.mScreenWidth / 2 * 9 / 16;
        layoutParam.width = mActivity.mScreenWidth / 2;
        holder.rllImage.setLayoutParams(layoutParam);
        holder.rllImage.setScaleType(ImageView.ScaleType.FIT_XY);
        //图片
        o.a
                .a(leftItem.getTitlepic(), holder.rllImage,
                        o.b);

        holder.rlrtitle.setTypeface(typeFace);
        holder.rllTitle.setTypeface(typeFace);
        holder.rllTitle.setText(aw.c(leftItem.getTitle()));
        String timeDiff = timeDiff(leftItem.getNewstime());
        if (timeDiff.equals("newtime")) {
            holder.rllTime.setText(leftItem.getNewsdate());
        } else {
            holder.rllTime.setText(timeDiff);
        }

        timeDiff = timeDiff(rightItem.getNewstime());
        if (timeDiff.equals("newtime")) {
            holder.rlrTime.setText(rightItem.getNewsdate());
        } else {
            holder.rlrTime.setText(timeDiff);
        }

        if (leftItem.getFilelength() != null
                && !leftItem.getFilelength().equals("")) {
            holder.rllLength.setVisibility(View.VISIBLE);
            holder.rllLength.setText(leftItem.getFilelength());
        } else {
            holder.rllLength.setVisibility(View.GONE);
        }
        // leftItem.getKeyboard() must be non-null. An empty label hides the type text and the left
        // marker.
        if (leftItem.getKeyboard().getText() != null && !leftItem.getKeyboard().getText().equals("")) {
            holder.rllType.setText(leftItem.getKeyboard().getText());
        } else {
            holder.rllType.setVisibility(View.GONE);
            holder.leftSide.setVisibility(View.GONE);
        }

        //主页icon
        if (leftItem.getIcon() != null && !leftItem.getIcon().equals("")) {
            switch (leftItem.getIcon()) {
                case "正在直播":
                    holder.rllTypeIcon.setBackgroundResource(R.drawable.live_icon);
                    break;
                case "推荐":
                    holder.rllTypeIcon.setBackgroundResource(R.drawable.tuijian_icon);
                    break;
                case "推广":
                    holder.rllTypeIcon.setBackgroundResource(R.drawable.tuiguang_icon);
                    break;
                case "独家":
                    holder.rllTypeIcon.setBackgroundResource(R.drawable.dujia_icon);
                    break;
            }
        }

        layoutParam = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParam.height = mActivity.mScreenWidth / 2 * 9 / 16;
        layoutParam.width = mActivity.mScreenWidth / 2;
        holder.rlrImage.setLayoutParams(layoutParam);
        holder.rlrImage.setScaleType(ImageView.ScaleType.FIT_XY);
        //图片
        o.a
                .a(rightItem.getTitlepic(), holder.rlrImage,
                        o.b);

        holder.rlrtitle.setText(aw.c(rightItem.getTitle()));
        if (rightItem.getFilelength() != null
                && !rightItem.getFilelength().equals("")) {
            holder.rlrLength.setVisibility(View.VISIBLE);
            holder.rlrLength.setText(rightItem.getFilelength());
        } else {
            holder.rlrLength.setVisibility(View.GONE);
        }
        // rightItem.getKeyboard() must be non-null. An empty label hides the type text and the
        // right marker.
        if (rightItem.getKeyboard().getText() != null && !rightItem.getKeyboard().getText().equals("")) {
            holder.rlrType.setText(rightItem.getKeyboard().getText());
        } else {
            holder.rlrType.setVisibility(View.GONE);
            holder.rightSide.setVisibility(View.GONE);
        }
        //主页icon
        if (rightItem.getIcon() != null && !rightItem.getIcon().equals("")) {
            switch (rightItem.getIcon()) {
                case "正在直播":
                    holder.rlrTypeIcon.setBackgroundResource(R.drawable.live_icon);
                    break;
                case "推荐":
                    holder.rlrTypeIcon.setBackgroundResource(R.drawable.tuijian_icon);
                    break;
                case "推广":
                    holder.rlrTypeIcon.setBackgroundResource(R.drawable.tuiguang_icon);
                    break;
                case "独家":
                    holder.rlrTypeIcon.setBackgroundResource(R.drawable.dujia_icon);
                    break;
            }
        }

        final NewsHomeModuleItem changToNews2 = changToNews(leftItem);
        holder.rllImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                start2NewContent(mActivity, changToNews2);
            }
        });
        holder.rllTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                start2NewContent(mActivity, changToNews2);
            }
        });
        final NewsHomeModuleItem changToNews3 = changToNews(rightItem);
        holder.rlrImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                start2NewContent(mActivity, changToNews3);
            }
        });
        holder.rlrtitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                start2NewContent(mActivity, changToNews3);
            }
        });

        // Only the top image opens the default item. The top title has no click listener.
        final NewsHomeModuleItem changToNews1 = changToNews(defaultItem);
        holder.topImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                start2NewContent(mActivity, changToNews1);
            }
        });
        // The "more" link opens the whole topic as a list through start2NewListByModuleItem, not a
        // single article.
        final NewsHomeModuleItem changToNewByFlow = changToNewByFlow(item);
        holder.topMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                start2NewListByModuleItem(mActivity, changToNewByFlow);
            }
        });

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Same chaining as the other cards: placed BELOW the last child, with id = that child's id
        // + 1, or 1 when the holder is empty.
        if (listHolder.flowDataListView.getChildCount() > 0) {
            View view = listHolder.flowDataListView
                    .getChildAt(listHolder.flowDataListView.getChildCount() - 1);
            layoutParams.addRule(RelativeLayout.BELOW, view.getId());
            int id = 0;
            id += view.getId();
            id++;
            v.setId(id);
        } else {
            v.setId(1);
        }
        v.setLayoutParams(layoutParams);
        listHolder.flowDataListView.addView(v);
    }

    /**
     * Holder for flow_data_topic2item. Fields starting with rll are bound to the left entry and
     * rlr to the right entry. It shares its simple name with the bean FlowDataItem, so the bean is
     * always written fully qualified in this file.
     */
    public class FlowDataItem {
        TfTextView topicTitle, topTitle, topType, topFileLength;
        TfTextView rllTitle, rllLength, rllTime, rllType, topTime, topMore;
        TfTextView rlrtitle, rlrLength, rlrTime, rlrType;
        ImageView topSide, leftSide, rightSide, topIcIcon, typeIcon;
        ImageView topImage, rllImage, rlrImage, rllTypeIcon, rlrTypeIcon;
        RelativeLayout topRL;
    }

    /**
     * 话题+2item
     *
     * @param item
     */
    public void initFlowDataTopic2Item(com.velralix.bean.FlowDataItem item) {
        // The topic needs at least two ModuleListItem entries. Entry 0 is the left cell and 1 is
        // the right cell.
        ModuleListItem leftItem = (ModuleListItem) item.getList().get(0);
        ModuleListItem rightItem = (ModuleListItem) item.getList().get(1);

        View v = inflate;

        v = View.inflate(mActivity,
                R.layout.flow_data_topic2item, null);

        // Only the two side cells and the topic title are bound. The top-row fields of the holder
        // stay null in this variant.
        FlowDataItem holder = new FlowDataItem();

        holder.rllImage = (ImageView) v
                .findViewById(R.id.flow_data_item_rll_pic);
        holder.rllTitle = (TfTextView) v
                .findViewById(R.id.flow_data_item_rll_title);
        holder.rllLength = (TfTextView) v
                .findViewById(R.id.flow_data_item_rll_length);
        holder.rllTime = (TfTextView) v
                .findViewById(R.id.flow_data_item_rll_time);
        holder.rllType = (TfTextView) v
                .findViewById(R.id.flow_data_item_rll_type);
        holder.leftSide = (ImageView) v.findViewById(R.id.flow_data_item_rll_left);

        holder.rlrImage = (ImageView) v
                .findViewById(R.id.flow_data_item_rlr_pic);
        holder.rlrtitle = (TfTextView) v
                .findViewById(R.id.flow_data_item_rlr_title);
        holder.rlrLength = (TfTextView) v
                .findViewById(R.id.flow_data_item_rlr_length);
        holder.rlrTime = (TfTextView) v
                .findViewById(R.id.flow_data_item_rlr_time);
        holder.rlrType = (TfTextView) v
                .findViewById(R.id.flow_data_item_rlr_type);
        holder.rightSide = (ImageView) v.findViewById(R.id.flow_data_item_rlr_left);

        holder.rlrtitle.setTypeface(typeFace);
        holder.rllTitle.setTypeface(typeFace);

        holder.topicTitle = (TfTextView) v.findViewById(R.id.flow_topic2_title);
        // The topic title is set from the raw title here, without aw.c and without a max-line
        // limit.
        holder.topicTitle.setText(item.getTitle());

        RelativeLayout.LayoutParams layoutParam = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParam.height = mActivity.mScreenWidth / 2 * 9 / 16;
        layoutParam.width = mActivity.mScreenWidth / 2;
        holder.rllImage.setLayoutParams(layoutParam);
        holder.rllImage.setScaleType(ImageView.ScaleType.FIT_XY);
        o.a.a(leftItem.getTitlepic(),
                holder.rllImage, o.b);
        if (leftItem.getKeyboard().getText() != null && !leftItem.getKeyboard().getText().equals("")) {
            holder.rllType.setText(leftItem.getKeyboard().getText());
        } else {
            holder.rllType.setVisibility(View.GONE);
            holder.leftSide.setVisibility(View.GONE);
        }

        holder.rllTitle.setTypeface(typeFace);
        holder.rlrtitle.setTypeface(typeFace);
        holder.rllTitle.setText(aw.c(leftItem
                .getTitle()));
        if (leftItem.getFilelength() != null
                && !leftItem.getFilelength().equals("")) {
            holder.rllLength.setVisibility(View.VISIBLE);
            holder.rllLength.setText(leftItem.getFilelength()
            );
        } else {
            holder.rllLength.setVisibility(View.GONE);
        }

        layoutParam = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParam.height = mActivity.mScreenWidth / 2 * 9 / 16;
        layoutParam.width = mActivity.mScreenWidth / 2;
        holder.rlrImage.setLayoutParams(layoutParam);
        holder.rlrImage.setScaleType(ImageView.ScaleType.FIT_XY);
        o.a.a(rightItem.getTitlepic(),
                holder.rlrImage, o.b);
        // Set unconditionally first. The check below hides the label and the right marker when the
        // text is null or empty, and rightItem.getKeyboard() must be non-null for both calls.
        holder.rlrType.setText(rightItem.getKeyboard().getText());
        holder.rlrtitle.setText(aw.c(rightItem
                .getTitle()));
        if (rightItem.getFilelength() != null
                && !rightItem.getFilelength().equals("")) {
            holder.rlrLength.setVisibility(View.VISIBLE);
            holder.rlrLength.setText(rightItem.getFilelength());
        } else {
            holder.rlrLength.setVisibility(View.GONE);
        }
        if (rightItem.getKeyboard().getText() != null && !rightItem.getKeyboard().getText().equals("")) {
            holder.rlrType.setText(rightItem.getKeyboard().getText());
        } else {
            holder.rlrType.setVisibility(View.GONE);
            holder.rightSide.setVisibility(View.GONE);
        }

        // As in the other cards, "newtime" from timeDiff falls back to the item's raw news date.
        String timeDiff = timeDiff(leftItem.getNewstime());
        if (timeDiff.equals("newtime")) {
            holder.rllTime.setText(leftItem.getNewsdate());
        } else {
            holder.rllTime.setText(timeDiff);
        }

        timeDiff = timeDiff(rightItem.getNewstime());
        if (timeDiff.equals("newtime")) {
            holder.rlrTime.setText(rightItem.getNewsdate());
        } else {
            holder.rlrTime.setText(timeDiff);
        }

        // Each side item is converted once, and its image and title share the same target.
        final NewsHomeModuleItem changToNews2 = changToNews(leftItem);
        holder.rllImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                start2NewContent(mActivity, changToNews2);
            }
        });
        holder.rllTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                start2NewContent(mActivity, changToNews2);
            }
        });
        final NewsHomeModuleItem changToNews3 = changToNews(rightItem);
        holder.rlrImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                start2NewContent(mActivity, changToNews3);
            }
        });
        holder.rlrtitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                start2NewContent(mActivity, changToNews3);
            }
        });

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Same chaining as the other cards. Both this card and the previous one must already carry
        // the ids set here for the BELOW rule to resolve.
        if (listHolder.flowDataListView.getChildCount() > 0) {
            View view = listHolder.flowDataListView
                    .getChildAt(listHolder.flowDataListView.getChildCount() - 1);
            layoutParams.addRule(RelativeLayout.BELOW, view.getId());
            int id = 0;
            id += view.getId();
            id++;
            v.setId(id);
        } else {
            v.setId(1);
        }
        v.setLayoutParams(layoutParams);
        listHolder.flowDataListView.addView(v);
    }

}
