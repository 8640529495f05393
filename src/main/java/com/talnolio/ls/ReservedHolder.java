/*
 * Package-private class that declares no fields or methods.
 */
package com.talnolio.ls;

class ReservedHolder {
  
  
}
