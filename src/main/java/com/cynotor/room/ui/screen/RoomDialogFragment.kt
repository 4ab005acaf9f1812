/*
 * Shows the room screen inside a tablet dialog instead of an activity. newInstance packs the room
 * id and smart-schedule flag into the arguments, and onCreate reads the id back. onViewCreated
 * then puts a RoomFragment into the rounded frame through the child fragment manager. As the
 * RoomScreenRouter, it keeps all navigation inside the dialog by using child transactions, and
 * close dismisses the dialog.
 */
package com.cynotor.room.ui.screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.cynotor.R
import com.cynotor.common.ui.fragment.TabletDialogFragment
import com.cynotor.databinding.FrameLayoutRoundedBinding

class RoomDialogFragment : TabletDialogFragment(), RoomScreenRouter {

    /**
     * -1 means no room. onViewCreated dismisses the dialog in that case.
     */
    private var roomId: Int = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments throw, but arguments without the id key yield getInt's default of 0,
        // not -1.
        arguments?.let {
            roomId = it.getInt(ARG_ROOM_ID)
        } ?: run {
            throw IllegalArgumentException("No room id provided!")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return DataBindingUtil.inflate<FrameLayoutRoundedBinding>(
            inflater,
            R.layout.frame_layout_rounded,
            container,
            false
        ).root
    }

    override fun close() {
        dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (roomId != -1) {
            // replaceFragment adds to the back stack by default, so the first commit makes this
            // count 1. Later view creations then skip adding a second room fragment over the
            // existing child stack.
            val backstackCount = childFragmentManager.backStackEntryCount
            if (backstackCount <= 0)
                replaceFragment(
                    RoomFragment.newInstance(
                        roomId = roomId,
                        withTransition = false,
                        openSmartSchedule = arguments?.getBoolean("open_smart_schedule")
                            ?: false,
                    ), "room"
                ).commit()
        } else {
            dismiss()
        }
    }

    override fun replaceFragment(fragment: Fragment, tag: String, addToBackStack: Boolean): FragmentTransaction {
        val ft = childFragmentManager.beginTransaction()
            .replace(R.id.content, fragment, tag)
        if (addToBackStack) {
            ft.addToBackStack(null)
        }
        return ft
    }

    override fun popBackStack() {
        childFragmentManager.popBackStack()
    }

    companion object {
        private const val ARG_ROOM_ID = "roomId"

        /**
         * The keys here must match those read in onCreate and onViewCreated, or the dialog gets 0
         * or false instead.
         */
        fun newInstance(roomId: Int, openSmartSchedule: Boolean) =
            RoomDialogFragment().apply {
                arguments = bundleOf(
                    ARG_ROOM_ID to roomId,
                    "open_smart_schedule" to openSmartSchedule
                )
            }
    }
}
