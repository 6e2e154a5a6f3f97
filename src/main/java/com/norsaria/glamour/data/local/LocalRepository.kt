/*
 * Declares an empty class that the injector can construct; it holds no state and has no methods.
 */
package com.norsaria.glamour.data.local

import javax.inject.Inject

class LocalRepository @Inject constructor() {

}
