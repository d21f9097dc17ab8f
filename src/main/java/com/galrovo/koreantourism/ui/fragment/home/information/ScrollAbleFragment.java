/*
 * Base for SupportFragment pages that also supply a scrollable view to ScrollableHelper.
 */
package com.galrovo.koreantourism.ui.fragment.home.information;

import com.galrovo.koreantourism.widget.scrolllayout.ScrollableHelper;

import me.yokeyword.fragmentation.SupportFragment;

public abstract class ScrollAbleFragment extends SupportFragment implements ScrollableHelper.ScrollableContainer{

}
