/*
 * Concrete binding for the doctor introduce layout. The constructor maps the view tree into a
 * 24-slot array, hands the typed views to the parent, then calls invalidateAll to schedule a full
 * first pass. Each setter stores its value, ORs one bit into mDirtyFlags, notifies listeners and
 * requests a rebind. executeBindings later snapshots and clears the flags and updates only views
 * whose inputs are marked. Each string sets the text of one TextView and hides that view when the
 * string is empty; each boolean shows or hides one title. mDirtyFlags is shared by the setters and
 * the pass, and both guard it with synchronized(this).
 */
package com.velnomex.kyconsult.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velnomex.kyconsult.BR;
import com.velnomex.kyconsult.R;

public class FragmentConsultDoctorIntroduceBindingImpl extends FragmentConsultDoctorIntroduceBinding {

    /**
     * sIncludes is null because the layout has no included layouts. sViewsWithIds gives each
     * id-bearing view a fixed slot in the mapped array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 7 to 23 come from view ids. Slots 0 to 6 are filled without this table: the root
        // and the six views that the binding pass updates.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.doctorIntroduceWantSayBodyContainer, 7);
        sViewsWithIds.put(R.id.doctorIntroduceWantSayGuider, 8);
        sViewsWithIds.put(R.id.doctorIntroduceWantSayTitle, 9);
        sViewsWithIds.put(R.id.doctorIntroduceWantSayContent, 10);
        sViewsWithIds.put(R.id.doctorIntroduceGoodAtBodyContainer, 11);
        sViewsWithIds.put(R.id.doctorIntroduceGoodAtGuider, 12);
        sViewsWithIds.put(R.id.doctorIntroduceGoodAtTitle, 13);
        sViewsWithIds.put(R.id.doctorIntroduceGoodAtContent, 14);
        sViewsWithIds.put(R.id.doctorIntroduceSpecialtyBodyContainer, 15);
        sViewsWithIds.put(R.id.doctorIntroduceSpecialtyGuider, 16);
        sViewsWithIds.put(R.id.doctorIntroduceSpecialtyTitle, 17);
        sViewsWithIds.put(R.id.doctorIntroduceSpecialtyTitle4, 18);
        sViewsWithIds.put(R.id.doctorIntroduceSpecialtyPsychology, 19);
        sViewsWithIds.put(R.id.doctorIntroduceQABodyContainer, 20);
        sViewsWithIds.put(R.id.doctorIntroduceQAGuider, 21);
        sViewsWithIds.put(R.id.doctorIntroduceQATitle, 22);
        sViewsWithIds.put(R.id.doctorIntroduceQAContainer, 23);
    }
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    /**
     * The 24 passed to mapBindings is the slot count: highest slot 23 plus one. Adding a mapped
     * view means raising it, or the new slot index falls outside the array.
     */
    public FragmentConsultDoctorIntroduceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    /**
     * Each array slot is cast to the type of the matching parent-constructor parameter. For
     * example, slot 4 is the education text, slot 2 qualifications, slot 6 receive training, and
     * slots 1, 3 and 5 are Title1 to Title3.
     */
    private FragmentConsultDoctorIntroduceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (com.velnomex.kyconsult.module.introduce.view.widgets.ConsultIntroduceContentView) bindings[14]
            , (android.view.View) bindings[12]
            , (com.kotlin.ui.widget.common.text.MediumBoldTextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[23]
            , (android.view.View) bindings[21]
            , (com.kotlin.ui.widget.common.text.MediumBoldTextView) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[16]
            , (com.velnomex.kyconsult.module.introduce.view.widgets.ConsultIntroduceContentView) bindings[19]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (com.kotlin.ui.widget.common.text.MediumBoldTextView) bindings[17]
            , (com.kotlin.ui.widget.common.text.MediumBoldTextView) bindings[1]
            , (com.kotlin.ui.widget.common.text.MediumBoldTextView) bindings[3]
            , (com.kotlin.ui.widget.common.text.MediumBoldTextView) bindings[5]
            , (com.kotlin.ui.widget.common.text.MediumBoldTextView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (com.velnomex.kyconsult.module.introduce.view.widgets.ConsultIntroduceContentView) bindings[10]
            , (android.view.View) bindings[8]
            , (com.kotlin.ui.widget.common.text.MediumBoldTextView) bindings[9]
            );
        // Resets the tags of the slot 0 to 6 views, which the mapping located without an id entry,
        // once the array has been filled.
        this.doctorIntroduceSpecialtyEducation.setTag(null);
        this.doctorIntroduceSpecialtyQualifications.setTag(null);
        this.doctorIntroduceSpecialtyReceiveTraining.setTag(null);
        this.doctorIntroduceSpecialtyTitle1.setTag(null);
        this.doctorIntroduceSpecialtyTitle2.setTag(null);
        this.doctorIntroduceSpecialtyTitle3.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Links the root view to this binding so the binding can later be looked up from its root.
        setRootTag(root);
        // Must run after every field is set, because it schedules the first pass. The 0x40 bit it
        // sets is part of every mask checked in executeBindings, so that pass writes every bound
        // view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.qualificationsTitle == variableId) {
            setQualificationsTitle((boolean) variable);
        }
        else if (BR.education == variableId) {
            setEducation((java.lang.String) variable);
        }
        else if (BR.qualifications == variableId) {
            setQualifications((java.lang.String) variable);
        }
        else if (BR.receiveTrainingTitle == variableId) {
            setReceiveTrainingTitle((boolean) variable);
        }
        else if (BR.receiveTraining == variableId) {
            setReceiveTraining((java.lang.String) variable);
        }
        else if (BR.educationTitle == variableId) {
            setEducationTitle((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setQualificationsTitle(boolean QualificationsTitle) {
        this.mQualificationsTitle = QualificationsTitle;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.qualificationsTitle);
        super.requestRebind();
    }
    @Override
    public void setEducation(@Nullable String Education) {
        this.mEducation = Education;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.education);
        super.requestRebind();
    }
    @Override
    public void setQualifications(@Nullable String Qualifications) {
        this.mQualifications = Qualifications;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.qualifications);
        super.requestRebind();
    }
    @Override
    public void setReceiveTrainingTitle(boolean ReceiveTrainingTitle) {
        this.mReceiveTrainingTitle = ReceiveTrainingTitle;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.receiveTrainingTitle);
        super.requestRebind();
    }
    @Override
    public void setReceiveTraining(@Nullable String ReceiveTraining) {
        this.mReceiveTraining = ReceiveTraining;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.receiveTraining);
        super.requestRebind();
    }
    @Override
    public void setEducationTitle(boolean EducationTitle) {
        this.mEducationTitle = EducationTitle;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.educationTitle);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot and clears the flags under the lock. A setter that runs during this
        // pass then sets a fresh bit for the next pass instead of having its update wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads every field once, after the snapshot, so all updates in this pass use one
        // consistent set of values.
        boolean qualificationsTitle = mQualificationsTitle;
        java.lang.String education = mEducation;
        java.lang.String qualifications = mQualifications;
        boolean receiveTrainingTitle = mReceiveTrainingTitle;
        java.lang.String receiveTraining = mReceiveTraining;
        boolean educationTitle = mEducationTitle;
        int qualificationsTitleBooleanViewVISIBLEViewGONE = 0;
        boolean androidDatabindingIfEducationIsEmpty = false;
        int educationIsEmptyViewGoneViewVISIBLE = 0;
        boolean androidDatabindingIfQualificationsIsEmpty = false;
        int qualificationsIsEmptyViewGoneViewVISIBLE = 0;
        int receiveTrainingTitleBooleanViewVISIBLEViewGONE = 0;
        boolean androidDatabindingIfReceiveTrainingIsEmpty = false;
        int receiveTrainingIsEmptyViewGoneViewVISIBLE = 0;
        int educationTitleBooleanViewVISIBLEViewGONE = 0;

        // Mask 0x41 is the variable's own bit 0x1 plus the full-invalidation bit 0x40. Example:
        // qualificationsTitle true gives VISIBLE, false gives GONE.
        if ((dirtyFlags & 0x41L) != 0) {
            if((dirtyFlags & 0x41L) != 0) {
                if(qualificationsTitle) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
                // read qualificationsTitle ? View.VISIBLE : View.GONE
                qualificationsTitleBooleanViewVISIBLEViewGONE = ((qualificationsTitle) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // A null education leaves the empty check false, so the view stays VISIBLE; only "" gives
        // GONE. Example: "" gives GONE, while "MSc" or null gives VISIBLE.
        if ((dirtyFlags & 0x42L) != 0) {

                if(education != null) {
                    // read education.isEmpty()
                    androidDatabindingIfEducationIsEmpty = education.isEmpty();
                }
            if((dirtyFlags & 0x42L) != 0) {
                if(androidDatabindingIfEducationIsEmpty) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }

                // read education.isEmpty() ? View.GONE : View.VISIBLE
                educationIsEmptyViewGoneViewVISIBLE = ((androidDatabindingIfEducationIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Same rule as education, under bit 0x4: null or non-empty qualifications keep the view
        // VISIBLE.
        if ((dirtyFlags & 0x44L) != 0) {
                if(qualifications != null) {
                    // read qualifications.isEmpty()
                    androidDatabindingIfQualificationsIsEmpty = qualifications.isEmpty();
                }
            if((dirtyFlags & 0x44L) != 0) {
                if(androidDatabindingIfQualificationsIsEmpty) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }

                // read qualifications.isEmpty() ? View.GONE : View.VISIBLE
                qualificationsIsEmptyViewGoneViewVISIBLE = ((androidDatabindingIfQualificationsIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Title3 follows receiveTrainingTitle, under bit 0x8 or full invalidation.
        if ((dirtyFlags & 0x48L) != 0) {
            if((dirtyFlags & 0x48L) != 0) {
                if(receiveTrainingTitle) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
                // read receiveTrainingTitle ? View.VISIBLE : View.GONE
                receiveTrainingTitleBooleanViewVISIBLEViewGONE = ((receiveTrainingTitle) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Same empty-string rule, applied to receiveTraining under bit 0x10.
        if ((dirtyFlags & 0x50L) != 0) {
                if(receiveTraining != null) {
                    // read receiveTraining.isEmpty()
                    androidDatabindingIfReceiveTrainingIsEmpty = receiveTraining.isEmpty();
                }
            if((dirtyFlags & 0x50L) != 0) {
                if(androidDatabindingIfReceiveTrainingIsEmpty) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
                // read receiveTraining.isEmpty() ? View.GONE : View.VISIBLE
                receiveTrainingIsEmptyViewGoneViewVISIBLE = ((androidDatabindingIfReceiveTrainingIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Title2 follows educationTitle, under bit 0x20 or full invalidation.
        if ((dirtyFlags & 0x60L) != 0) {
            if((dirtyFlags & 0x60L) != 0) {
                if(educationTitle) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
                // read educationTitle ? View.VISIBLE : View.GONE
                educationTitleBooleanViewVISIBLEViewGONE = ((educationTitle) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Text and visibility are written under the same mask, so a new education value never
        // updates one without the other.
        if ((dirtyFlags & 0x42L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.doctorIntroduceSpecialtyEducation, education);
            this.doctorIntroduceSpecialtyEducation.setVisibility(educationIsEmptyViewGoneViewVISIBLE);
        }
        if ((dirtyFlags & 0x44L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.doctorIntroduceSpecialtyQualifications, qualifications);
            this.doctorIntroduceSpecialtyQualifications.setVisibility(qualificationsIsEmptyViewGoneViewVISIBLE);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.doctorIntroduceSpecialtyReceiveTraining, receiveTraining);
            this.doctorIntroduceSpecialtyReceiveTraining.setVisibility(receiveTrainingIsEmptyViewGoneViewVISIBLE);
        }
        // Title1 depends only on qualificationsTitle, not on the qualifications text. With
        // qualificationsTitle true and qualifications "", the title shows while its text view is
        // GONE.
        if ((dirtyFlags & 0x41L) != 0) {

            this.doctorIntroduceSpecialtyTitle1.setVisibility(qualificationsTitleBooleanViewVISIBLEViewGONE);

        }
        if ((dirtyFlags & 0x60L) != 0) {

            this.doctorIntroduceSpecialtyTitle2.setVisibility(educationTitleBooleanViewVISIBLEViewGONE);

        }
        if ((dirtyFlags & 0x48L) != 0) {

            this.doctorIntroduceSpecialtyTitle3.setVisibility(receiveTrainingTitleBooleanViewVISIBLEViewGONE);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x40
     * before the first pass. The mapping below lists which bit belongs to which variable.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): qualificationsTitle
        flag 1 (0x2L): education
        flag 2 (0x4L): qualifications
        flag 3 (0x8L): receiveTrainingTitle
        flag 4 (0x10L): receiveTraining
        flag 5 (0x20L): educationTitle
        flag 6 (0x40L): null
    flag mapping end*/
}
