/*
 * Pager adapter with one PlannerCardFragment page per PlannerInfoEntity in the constructor's
 * array. It gives the base class a way to build a page from an entity and to read the entity back
 * from a page.
 */
package com.galtelor.onlinecourse.payment.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.galtelor.onlinecourse.module_im.adapter.base.AFragmentStatePagerAdapter;
import com.galtelor.onlinecourse.payment.PlannerCardFragment;
import com.galtelor.onlinecourse.payment.model.PlannerInfoEntity;

public class PlannerCardAdapter extends AFragmentStatePagerAdapter<PlannerInfoEntity> {
    public PlannerCardAdapter(FragmentManager fm, final PlannerInfoEntity[] fragmentRelations) {
        super(fm, fragmentRelations);
    }


    @Override
    protected PlannerInfoEntity getRelation(Fragment fragment) {
        // A fragment of any other class has no entity, so null is returned.
        if (fragment instanceof PlannerCardFragment) {
            return ((PlannerCardFragment) fragment).getTabDTO();
        }
        return null;
    }

    @Override
    protected Fragment initFragment(PlannerInfoEntity plannerInfoEntity) {
        // The entity is attached with setTabDTO before the fragment is returned, so getRelation
        // can later read it back through getTabDTO.
        PlannerCardFragment  orderFragment = new PlannerCardFragment();
        orderFragment.setTabDTO(plannerInfoEntity);
        return orderFragment;
    }

    @Override
    public int getItemPosition(Object object) {
        return super.getItemPosition(object);
    }
}
