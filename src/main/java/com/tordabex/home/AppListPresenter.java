/*
 * Marker type the presenter hands to its view; declares no methods.
 */
package com.tordabex.home;

interface AppListPresenter {

}
