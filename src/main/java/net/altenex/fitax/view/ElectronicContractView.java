/*
 * Paged view of ElectronicBean items with string results for sign and scan requests. Failures are
 * split into separate callbacks for signing, electron, list and network errors.
 */
package net.altenex.fitax.view;

import net.altenex.fitax.base.mvp.ILoadMoreAndRefreshView;
import net.altenex.fitax.bean.ElectronicBean;

public interface ElectronicContractView extends ILoadMoreAndRefreshView<ElectronicBean> {
    void onSignData(String result);

    void onScanData(String result);

    void onSiginCallBackFail(String err);

    void onElectronCallBackFail(String err);

    void onElectronFail(String msg);

    void complete();

    void onNetWorkFailed(String msg);

    void onElectronListFail(String msg);
}
