/*
 * Gives a list of MissionGoalsItem its own type by subclassing ArrayList.
 */
package com.jalmevex.networkingmodel.missions

class MissionGoalsResponse : ArrayList<MissionGoalsItem>()
