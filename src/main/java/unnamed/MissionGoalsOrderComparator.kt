/*
 * Orders mission goals ascending by orderNo; compareValues puts a null orderNo before any non-null
 * one.
 */
package unnamed

import com.jalmevex.networkingmodel.missions.MissionGoalsItem

class MissionGoalsOrderComparator : kotlin.Comparator<MissionGoalsItem> {

  override fun compare(missionGoalsItemA: MissionGoalsItem,
                       missionGoalsItemB: MissionGoalsItem): Int =
      compareValues(missionGoalsItemA.orderNo, missionGoalsItemB.orderNo)
}
