/*
 * Loads a store's card consumption records page by page and passes each result to the view. A
 * refresh resets paging before the request. Each success advances the page index, parses the JSON
 * result into a bean and hands it on with the refresh flag, while a failure reports back with the
 * same flag.
 */
package app.zalletix.a15865.view.storeService.myCard.myoncecard;

import android.content.Context;

import app.zalletix.a15865.api.RequestApi;
import app.zalletix.a15865.model.javabean.storeService.UsageRecordBean;

import com.u1city.androidframe.framework.v1.support.presenter.BasePresenter;
import com.u1city.androidframe.utils.json.JsonHelper;
import com.u1city.module.common.ApiResponse;
import com.u1city.module.common.ResponseCallback;

public class UsageRecordPresenter extends BasePresenter<UsageRecordContract.View>{
    public UsageRecordPresenter(Context context) {
        super(context);
    }
    @Override
    public void destroy() {

    }
    /**
     * When refresh is false, the request continues from the current page index instead of starting
     * over.
     */
    public void loadUsageRecords(final boolean refresh,String storeId){
        if(refresh){
            resetPageIndex();
        }
        RequestApi.getInstance().getCustomerCardConsumptionList(storeId,getPageIndex()+"",getPageSize()+"",new ResponseCallback(context,true){
            @Override
            public void onResultCode(int rs) {

            }

            @Override
            public void onSuccess(ApiResponse t) throws Exception {
                // The index advances before parsing, so it stays advanced even if fromJson throws.
                UsageRecordPresenter.this.incrementPageIndex();
                UsageRecordBean usageRecordBean = JsonHelper.getInstance().fromJson(t.getResult(),UsageRecordBean.class);
                UsageRecordPresenter.this.getView().getCustomerCardConsumptionListSuccess(refresh,usageRecordBean);
            }

            @Override
            public void onFailure(ApiResponse t) {
                // The base failure handling runs before the view is told about the failure.
                super.onFailure(t);
                UsageRecordPresenter.this.getView().getCustomerCardConsumptionListFail(refresh);
            }
        });
    }
}
