package au.com.pelriro.ui.controller.orders.orderdetails;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class OrderDetailItemDecorator extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        // Only rows after the first whose view type equals 100 get a 50-pixel top offset;
        // position 0 never does.
        if (parent.getAdapter().getItemViewType(position) == 100 && position != 0) {
            outRect.top = 50;
        }
    }
}
