package net.altenex.framework.base.mvp;

import androidx.fragment.app.Fragment;

/**
 * Description : Base fragment
 */
public class BaseFragment extends Fragment {

}
