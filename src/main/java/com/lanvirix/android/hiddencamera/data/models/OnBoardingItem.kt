/*
 * Carries the resource ids for one onboarding page and moves it through a Parcel by hand.
 * writeToParcel writes the title id, then for each of the three optional ids either a 0 flag for
 * null or a 1 flag followed by the id. CREATOR.createFromParcel reads the values back in that same
 * order.
 */
package com.lanvirix.android.hiddencamera.data.models

import android.os.Parcel
import android.os.Parcelable

data class OnBoardingItem(val titleRes : Int,
                          val descriptionRes : Int? = null,
                          val bgOnboardingRes : Int? = null,
                          val lottieRes : Int? = null) : Parcelable {
    companion object CREATOR : Parcelable.Creator<OnBoardingItem> {
        // Each nullable value is preceded by a presence flag (0 = null, 1 = value follows)
        override fun createFromParcel(parcel: Parcel): OnBoardingItem {
            return OnBoardingItem(parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() != 0) parcel.readInt() else null)
        }

        override fun newArray(size: Int): Array<OnBoardingItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The title id is written first with no flag because it cannot be null. Any change to the
        // write order must be made in createFromParcel as well.
        dest.writeInt(titleRes)
        if (descriptionRes == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(descriptionRes)
        }
        if (bgOnboardingRes == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(bgOnboardingRes)
        }
        if (lottieRes == null) {
            dest.writeInt(0)
            return
        }
        dest.writeInt(1)
        dest.writeInt(lottieRes)
    }

}
