/*
 * Receives a changed recent contact; registered through DggIM.observeRecentContact.
 */
package com.altenex.dggim;

import com.altenex.dggim.data.RecentContact;

public interface RecentContactObserver  {

    void onEvent(RecentContact recentContact);
}
