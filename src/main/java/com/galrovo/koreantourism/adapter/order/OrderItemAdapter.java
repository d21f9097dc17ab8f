/*
 * Binds one order summary to each row of an order list: cover image, order number, travel date,
 * party size, amount and title, then a status label and up to two action buttons chosen by the
 * order status code. Status codes "1" to "7" pick the label and button texts. hrefs may carry a
 * type in its second comma-separated field; it refines the choice for statuses 2 and 3 and hides
 * the main button for "MyTrips". The view_evaluate_red marker is shown only for a status-3 order
 * whose type is not CharteredCar and whose appraise status is empty. Both buttons are registered
 * as child-click targets, so the hosting screen handles the taps.
 */
package com.galrovo.koreantourism.adapter.order;

import android.annotation.SuppressLint;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.bean.order.OrderItemBean;
import com.galrovo.koreantourism.util.CommonUtils;
import com.galrovo.koreantourism.widget.FrescoImageView;

import java.util.List;

public class OrderItemAdapter extends BaseQuickAdapter<OrderItemBean.DataBean.ListBean, BaseViewHolder> {

    public OrderItemAdapter(@Nullable List<OrderItemBean.DataBean.ListBean> data) {
        super(R.layout.adapter_order_item, data);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, OrderItemBean.DataBean.ListBean item) {
        TextView tv_order_pay_operation = helper.getView(R.id.tv_order_pay_operation);
        TextView tv_order_operation = helper.getView(R.id.tv_order_operation);
        TextView tv_order_stutas = helper.getView(R.id.tv_order_stutas);
      View view =  helper.getView(R.id.view_evaluate_red);
        //加载图片
        ((FrescoImageView)helper.getView(R.id.iv_coverImg)).setImageURI(item.getCoverImg());
        helper.<TextView>getView(R.id.tv_order_number).setText(item.getOrderNo());//订单号
        helper.<TextView>getView(R.id.tv_order_trip_time).setText(mContext.getResources().getString(R.string.trip_time) + item.getBeginDate());//出行时间
        helper.setText(R.id.tv_order_trip_number, mContext.getResources().getString(R.string.numberOfPeopleTraveling) + item.getPersonNumber() + mContext.getResources().getString(R.string.num_person2));//出行人数
        // The amount text is the item's money mark followed by the order amount as formatted by
        // CommonUtils.addComma2.
        helper.<TextView>getView(R.id.tv_order_money).setText(item.getMoneyMark() + CommonUtils.addComma2(item.getOrderAmount()));//金额
       // hrefs is dereferenced with contains for statuses 2 and 3 and again after the status
       // branches, so it must be non-null; the "MyTrips" checks call equals on the literal
       // instead.
       String hrefs =  item.getHrefs();
       String orderStatus = item.getOrderStatus();

        // Each known status sets the marker and both buttons explicitly because rows are recycled;
        // a status outside "1" to "7" leaves them as the previous item left them.
        if ("1".equals(orderStatus)) {
            //待付款
            view.setVisibility(View.GONE);
            tv_order_operation.setVisibility(View.GONE);
            tv_order_stutas.setText(mContext.getResources().getString(R.string.to_be_paid));
            tv_order_pay_operation.setText(mContext.getResources().getString(R.string.payment));//付款
            tv_order_pay_operation.setVisibility(View.VISIBLE);
        } else if ("2".equals(orderStatus)) {
            //待出行
            view.setVisibility(View.GONE);
            tv_order_operation.setVisibility(View.GONE);
            tv_order_stutas.setText(mContext.getResources().getString(R.string.to_be_used));
            // The type is the second comma field: hrefs "x,HomeTicket" splits into
            // ["x","HomeTicket"], so the button offers ticket viewing. Any other type, or no comma
            // at all, shows contact-driver.
            boolean hasType = hrefs.contains(",");
            if (hasType) {
                String type = hrefs.split(",")[1];
                if ("HomeTicket".equals(type)) {
                    //查看票券
                    tv_order_pay_operation.setText(mContext.getResources().getString(R.string.check_coupon));
                } else {
                    //联系司机
                    tv_order_pay_operation.setText(mContext.getResources().getString(R.string.connect_driver));
                }
            }else {
                //联系司机
                tv_order_pay_operation.setText(mContext.getResources().getString(R.string.connect_driver));
            }
            tv_order_pay_operation.setVisibility(View.VISIBLE);
        } else if ("3".equals(orderStatus)) {
            //已出行
            boolean hasType = hrefs.contains(",");
            if (hasType) {
                String type = hrefs.split(",")[1];
                // CharteredCar orders skip the evaluation path and go straight to delete plus buy
                // again.
                if (type.equals("CharteredCar")) {
                    view.setVisibility(View.GONE);
                    //再次购买
                    tv_order_operation.setVisibility(View.VISIBLE);
                    tv_order_operation.setText(mContext.getResources().getString(R.string.delete_order));//删除订单
                    tv_order_stutas.setText(mContext.getResources().getString(R.string.picture_completed));//已出行
                    tv_order_pay_operation.setText(mContext.getResources().getString(R.string.buy_again));//再次购买
                } else {
                  // For other typed orders, a non-empty appraise status gives the delete plus
                  // buy-again layout. An empty one shows the red marker and an evaluate button,
                  // with delete hidden.
                  String appraiseStatus =   item.getAppraiseStatus();
                  if(!CommonUtils.isEmpty(appraiseStatus)){
                      view.setVisibility(View.GONE);
                      //再次购买
                      tv_order_operation.setVisibility(View.VISIBLE);
                      tv_order_operation.setText(mContext.getResources().getString(R.string.delete_order));//删除订单
                      tv_order_stutas.setText(mContext.getResources().getString(R.string.picture_completed));//已出行
                      tv_order_pay_operation.setText(mContext.getResources().getString(R.string.buy_again));//再次购买
                  }else {
                      //评价
                      view.setVisibility(View.VISIBLE);
                      tv_order_stutas.setText(mContext.getResources().getString(R.string.picture_completed));//已出行
                      tv_order_pay_operation.setText(mContext.getResources().getString(R.string.evaluate));//评价
                      tv_order_operation.setVisibility(View.GONE);
                  }
                }
            }else {
                // hrefs without a comma goes to delete plus buy again, with no evaluation path.
                view.setVisibility(View.GONE);
                //再次购买
                tv_order_operation.setVisibility(View.VISIBLE);
                tv_order_operation.setText(mContext.getResources().getString(R.string.delete_order));//删除订单
                tv_order_stutas.setText(mContext.getResources().getString(R.string.picture_completed));//已出行
                tv_order_pay_operation.setText(mContext.getResources().getString(R.string.buy_again));//再次购买
            }

            // This check runs after the type branches and overrides their button visibility;
            // "MyTrips" contains no comma, so such an order always passes through the untyped
            // branch first.
            if ("MyTrips".equals(hrefs)) {
                tv_order_pay_operation.setVisibility(View.GONE);
            } else {
                tv_order_pay_operation.setVisibility(View.VISIBLE);
            }
        } else if ("4".equals(orderStatus)) {
            //已退款 再次购买
            view.setVisibility(View.GONE);
            // Statuses 4, 6 and 7 show delete plus buy again; 4 and 7 share the refund_success
            // label, while status 5 below hides delete.
            tv_order_operation.setVisibility(View.VISIBLE);
            tv_order_operation.setText(mContext.getResources().getString(R.string.delete_order));//删除订单
            tv_order_stutas.setText(mContext.getResources().getString(R.string.refund_success));
            tv_order_pay_operation.setText(mContext.getResources().getString(R.string.buy_again));
            if ("MyTrips".equals(hrefs)) {
                tv_order_pay_operation.setVisibility(View.GONE);
            } else {
                tv_order_pay_operation.setVisibility(View.VISIBLE);
            }
        } else if ("5".equals(orderStatus)) {
            //退款中 再次购买
            view.setVisibility(View.GONE);
            tv_order_operation.setVisibility(View.GONE);
            tv_order_stutas.setText(mContext.getResources().getString(R.string.refund_of));
            tv_order_pay_operation.setText(mContext.getResources().getString(R.string.buy_again));

            if ("MyTrips".equals(hrefs)) {
                tv_order_pay_operation.setVisibility(View.GONE);
            } else {
                tv_order_pay_operation.setVisibility(View.VISIBLE);
            }
        } else if ("6".equals(orderStatus)) {
            //已取消 再次购买
            view.setVisibility(View.GONE);
            tv_order_operation.setVisibility(View.VISIBLE);
            tv_order_operation.setText(mContext.getResources().getString(R.string.delete_order));//删除订单
            tv_order_stutas.setText(mContext.getResources().getString(R.string.cancelled));
            tv_order_pay_operation.setText(mContext.getResources().getString(R.string.buy_again));
            if ("MyTrips".equals(hrefs)) {
                tv_order_pay_operation.setVisibility(View.GONE);
            } else {
                tv_order_pay_operation.setVisibility(View.VISIBLE);
            }
        } else if ("7".equals(orderStatus)) {
            //已退款
            view.setVisibility(View.GONE);
            tv_order_operation.setVisibility(View.VISIBLE);
            tv_order_operation.setText(mContext.getResources().getString(R.string.delete_order));//删除订单
            tv_order_stutas.setText(mContext.getResources().getString(R.string.refund_success));
            tv_order_pay_operation.setText(mContext.getResources().getString(R.string.buy_again));
            if ("MyTrips".equals(hrefs)) {
                tv_order_pay_operation.setVisibility(View.GONE);
            } else {
                tv_order_pay_operation.setVisibility(View.VISIBLE);
            }
        }



        // All three branches set the same title from item.getTitle(), so the hrefs check does not
        // change the title text.
        if (hrefs.contains(",")) {
            helper.<TextView>getView(R.id.tv_order_title_name).setText(item.getTitle());

        } else if ("Transfer".equals(hrefs)) {
            //用车
            helper.<TextView>getView(R.id.tv_order_title_name).setText(item.getTitle());
        } else {
            //租车等别的订单
            helper.<TextView>getView(R.id.tv_order_title_name).setText(item.getTitle());

        }
        // iv_order_type shows only for "MyTrips" rows, the same rows whose main button is hidden
        // in statuses 3 to 7.
        if ("MyTrips".equals(hrefs)) {
            helper.setGone(R.id.iv_order_type,true);
        } else {
            helper.setGone(R.id.iv_order_type,false);
        }

        // Both buttons are registered on every bind, even when hidden, so the click handler has to
        // work out each button's action from the order, since their texts vary by status.
        helper.addOnClickListener(R.id.tv_order_operation);
        helper.addOnClickListener(R.id.tv_order_pay_operation);
    }
}
