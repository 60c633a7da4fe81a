/*
 * Adds to the image upload callbacks a second set for an Infrom update: loading, success with raw
 * BaseData, failure as message or BaseData, and completion.
 */
package net.altenex.fitax.view;

import com.altenex.library.bean.BaseData;

public interface PersonInfromView extends ImageUpDataView {

    void onUpInfromSuc(BaseData data);

    void onUpInfromLoading();

    void onUpInfromFail(String err);

    void onUpInfromFailed(BaseData<String> data);

    void onUpInfromComplete();
}
