/*
 * Fixed integer ids, 0 through 18, one for each bindable name. The binding classes pass them as
 * field ids, and InnerBrLookup in DataBinderMapperImpl turns them back into names.
 */
package com.norsaria.glamour;

/**
 * Ids of the bindable variables and properties, in the order the binding classes use them.
 */
public class BR {
  /**
   * Id 0 (_all) is what BaseViewModel.notifyChange sends, meaning every property changed. Each id
   * must keep the same number as its name in InnerBrLookup; for example, 3 must stay agree.
   */
  public static final int _all = 0;
  public static final int accountViewModel = 1;
  public static final int activationViewModel = 2;
  public static final int agree = 3;
  public static final int currentOrdersViewModel = 4;
  public static final int favListViewModel = 5;
  public static final int financialAccountViewModel = 6;
  public static final int homeViewModel = 7;
  public static final int joinUsViewModel = 8;
  public static final int mainViewModel = 9;
  public static final int notificationsViewModel = 10;
  public static final int offersListViewModel = 11;
  public static final int paymentMethodsViewModel = 12;
  public static final int previousOrdersViewModel = 13;
  public static final int registerSalonViewModel = 14;
  public static final int registerViewModel = 15;
  public static final int salonDetailsViewModel = 16;
  public static final int scheduledOrdersViewModel = 17;
  public static final int updateProfileViewModel = 18;
}

