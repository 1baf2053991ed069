package com.solbetra.eskacrm;

/**
 * The "IP Address" tab of transaction.TabMainSyncData: the same SettingIP.txt editor as
 * SetupTransfer.
 */
public class SetupTransferSync extends SetupTransfer {
}
