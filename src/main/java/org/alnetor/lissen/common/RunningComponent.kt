package org.alnetor.lissen.common

/**
 * A part of the program that runs for the whole life of the application: LissenApplication starts
 * each one when it is created.
 */
interface RunningComponent {
  fun onCreate()
}
