/*
 * Declares an empty final class with no fields or methods.
 */
package com.galtelor.onlinecourse.home.presenter;

public final class HomePresenter$$ExternalSyntheticBackport0 {
}
