// Replacement for MultiStateView (com.kennyc.view, not served): a FrameLayout that shows its content child or the
// loading, empty or error view (layouts named by app:msv_loadingView/msv_emptyView/msv_errorView) by its viewState.
package com.kennyc.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import com.video.tiko.R;
import java.util.EnumMap;
import java.util.Map;

public class MultiStateView extends FrameLayout {
    public enum ViewState { CONTENT, LOADING, ERROR, EMPTY }

    private final Map<ViewState, View> views = new EnumMap<>(ViewState.class);
    private ViewState viewState;

    public MultiStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MultiStateView);
        inflateState(ViewState.LOADING, a.getResourceId(R.styleable.MultiStateView_msv_loadingView, 0));
        inflateState(ViewState.EMPTY, a.getResourceId(R.styleable.MultiStateView_msv_emptyView, 0));
        inflateState(ViewState.ERROR, a.getResourceId(R.styleable.MultiStateView_msv_errorView, 0));
        viewState = ViewState.values()[a.getInt(R.styleable.MultiStateView_msv_viewState, 0)];
        a.recycle();
    }

    private void inflateState(ViewState state, int layout) {
        if (layout == 0) return;
        View view = LayoutInflater.from(getContext()).inflate(layout, this, false);
        views.put(state, view);
        addView(view);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            if (!views.containsValue(getChildAt(i))) views.put(ViewState.CONTENT, getChildAt(i));
        }
        setViewState(viewState);
    }

    public View getView(ViewState state) {
        return views.get(state);
    }

    public ViewState getViewState() {
        return viewState;
    }

    public void setViewState(ViewState state) {
        viewState = state;
        for (Map.Entry<ViewState, View> e : views.entrySet()) {
            e.getValue().setVisibility(e.getKey() == state ? VISIBLE : GONE);
        }
    }
}
