/*
 * Fills a lazy grid with one tappable tile per frequency entry and keeps a single selection in a
 * shared MutableIntState, where -1 means nothing is selected. The list is read through the Ref on
 * each invocation, and tapping a tile rewrites the same state object the activity holds. Tile text
 * comes from turning each entry into JSON and passing it to the activity's extractFrequencies2.
 * Under the "CN" rule, the first tile instead shows a full-range label.
 */
package com.valvolia.systemk9.ui.activity

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

import com.valvolia.storagedb.config.SystemSetting
import com.valvolia.utilskit.util.GsonUtils
import com.mitedex.commonres.utils.logtool.LogUtil

import kotlin.jvm.internal.Ref

internal class FrequencyGridContent(
    private val frequencies: Ref.ObjectRef<List<Any>>,
    private val selectedIndex: MutableIntState,
    private val activity: FilterBandsActivity,
) : (LazyGridScope) -> Unit {
    /**
     * Emits no items when the Ref holds null, and otherwise one item per list entry.
     */
    override fun invoke(scope: LazyGridScope) {
        if (frequencies.element != null) {
            scope.items(frequencies.element.size) { index ->
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(dimensionResource(com.mitedex.commonres.R.dimen.dp4))
                        .height(dimensionResource(com.mitedex.commonres.R.dimen.dp130))
                        .clip(RoundedCornerShape(dimensionResource(com.mitedex.commonres.R.dimen.dp10)))
                        .background(
                            color = if (index == selectedIndex.intValue) {
                                // Highlight colour for the tile whose index equals the selected
                                // index; every other tile gets the colour below.
                                Color(0xFF422815)
                            } else {
                                Color(0xFF292929)
                            },
                        )
                        .clickable {
                            // With country code "CN" and more than one Rx device chosen, a dialog
                            // is shown instead and the selection is left unchanged.
                            if (SystemSetting.countryCode == "CN" && activity.mSelectRxDeviceList.size > 1) {
                                activity.showOnlyCanSelectAllFrequencyDialog()
                            } else {
                                // Works as a toggle: with 2 selected, tapping 2 gives -1 (none)
                                // and tapping 3 gives 3. This means at most one tile is ever
                                // selected.
                                selectedIndex.intValue =
                                    if (index == selectedIndex.intValue) -1 else index
                            }
                        },
                    contentAlignment = Alignment.TopStart,
                ) {
                    // The selection marker is drawn in the top-end corner, and only on the
                    // selected tile.
                    if (index == selectedIndex.intValue) {
                        Image(
                            painter = painterResource(id = com.valvolia.cfdevice.R.drawable.ic_ble_device_select),
                            contentDescription = null,
                            modifier = Modifier.align(Alignment.TopEnd),
                        )
                    }
                    // The entry is serialised because extractFrequencies2 takes a string. It is
                    // logged each time the tile composes.
                    val value = GsonUtils.toJson(frequencies.element[index])
                    LogUtil.d(
                        "ActivateGps",
                        "select frequencies[index] = $index , value=$value"
                    )
                    // For CN with mSpecialCountryVersion == 0 the first item stands for the full range
                    val frequencyDisplay =
                        if (SystemSetting.countryCode == "CN" && index == 0 && activity.mSpecialCountryVersion == 0) {
                            stringResource(com.mitedex.commonres.R.string.common_full_frequency_range)
                        } else {
                            // The result is force-unwrapped, so a null return throws during
                            // composition of the grid.
                            activity.extractFrequencies2(
                                value,
                                activity.mSpecialCountryVersion
                            )!!
                        }
                    Text(
                        text = frequencyDisplay,
                        modifier = Modifier.align(Alignment.Center),
                        color = Color.White,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.W100,
                        textAlign = TextAlign.Center,
                    )
                }

            }
        }
    }
}
