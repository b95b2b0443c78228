/*
 * Supplies pages for a pager in one of two modes chosen by classId: the main tabs or the scan
 * tabs. Page count comes from the matching enum's entries, and each position is matched against
 * enum ordinals to create a new container fragment.
 */
package com.lanvirix.android.hiddencamera.ui.main;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.lanvirix.android.hiddencamera.ui.infrared.scan.InfraredContainerFragment;
import com.lanvirix.android.hiddencamera.ui.news.NewsContainerFragment;
import com.lanvirix.android.hiddencamera.ui.profile.ProfileContainerFragment;
import com.lanvirix.android.hiddencamera.ui.scan.ScanContainerFragment;
import com.lanvirix.android.hiddencamera.ui.scan.ScanTab;
import com.lanvirix.android.hiddencamera.ui.scan.bluetooth.BluetoothFragment;
import com.lanvirix.android.hiddencamera.ui.scan.magnetic.MagneticContainerFragment;
import com.lanvirix.android.hiddencamera.ui.scan.network.NetworkContainerFragment;

public final class MainPagerAdapter extends FragmentPagerAdapter {
    /**
     * 0 selects the main tabs; any other value selects the scan tabs.
     */
    public final int classId;

    public MainPagerAdapter(FragmentManager fragmentManager, int classId) {
        super(fragmentManager);
        this.classId = classId;
    }

    @Override
    public final int getCount() {
        switch (this.classId) {
            case 0:
                // With classId 0 the count equals the four MainTab constants.
                return MainTab.getEntries().size();
            default:
                return ScanTab.getEntries().size();
        }
    }

    @Override // androidx.fragment.app.FragmentPagerAdapter
    public final Fragment getItem(int position) {
        switch (this.classId) {
            case 0:
                // Positions map by ordinal: with classId 0, position 2 equals NEWS.ordinal(),
                // giving a NewsContainerFragment. Reordering the enum reorders pages. A position
                // matching no tab yields an empty Fragment.
                return position == MainTab.SCAN.ordinal() ? new ScanContainerFragment()
                        : position == MainTab.INFRARED.ordinal() ? new InfraredContainerFragment()
                        : position == MainTab.NEWS.ordinal() ? new NewsContainerFragment()
                        : position == MainTab.PROFILE.ordinal() ? new ProfileContainerFragment() : new Fragment();
            default:
                // Any non-zero classId lands here; WIFI, BLUETOOTH and MAGNETIC positions each get
                // a new fragment, others an empty Fragment.
                return position == ScanTab.WIFI.ordinal() ? new NetworkContainerFragment()
                        : position == ScanTab.BLUETOOTH.ordinal() ?
                        new BluetoothFragment() :
                        position == ScanTab.MAGNETIC.ordinal() ? new MagneticContainerFragment() : new Fragment();
        }
    }
}
