/*
 * Nullable bundle of eco actions, a module description, map objects, header menu items and state
 * data.
 */
package com.weltevik.managetogether.core.models

data class SingleEcoAction (

	var actions : List<EcoAction>?,
	var moduleDescription : String?,
	var objects : List<LanvoNiaMap>?,
	var portalHeaderMenu : List<PortalHeaderMenu>?,
	var stateData : StateData?
)
