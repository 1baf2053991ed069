/*
 * Carries the app's display texts as private String fields, each starting at a built-in label and
 * each read through one plain getter; the class has no setters and no other logic. Callers reach
 * the texts through the static Translate.translateObject, as TabMainMenu does for its Transaksi
 * and Informasi tab labels, so the instance held there decides what those screens show. A getter
 * returns whatever its field holds at the moment it is called, and a view built earlier keeps the
 * text it was given then.
 */
package com.solbetra.helper;

/**
 * UI texts read by Gson from lang.json (one top-level object, one key per field; see
 * Translate.loadJson). Each field starts with its own label, so a key the file lacks, or a screen
 * shown before loadJson, still reads a non-null text. Menu screens dispatch on these texts, so the
 * labels must stay distinct.
 */
public class TranslateObject {
	/**
	 * Loaded keys land on top of these initializers because Gson builds the object through the
	 * implicit no-arg constructor, which runs every initializer first. Adding a constructor that
	 * takes arguments, without keeping a no-arg one, would let Gson allocate the object without
	 * running them, and any key missing from lang.json would then read null instead of its label.
	 */
	private String absent = "Absent";
	private String absent_back = "Absent back";
	private String absent_go_now = "Absent go now";
	private String absent_outofrange = "Absent outofrange";
	/**
	 * active, not_active and masih_aktif each keep their own key and label, so changing one status
	 * wording in lang.json leaves the other two as they were.
	 */
	private String active = "Active";
	private String active_ornot = "Active ornot";
	/**
	 * Keep these fields non-final: a final String field with a literal initializer is a
	 * compile-time constant, so its getter would return the literal itself and any text loaded
	 * into the field would never be seen.
	 */
	private String add = "Add";
	private String add_type_unit = "Add type unit";
	private String additional = "Additional";
	/**
	 * They must also stay instance fields, since Gson skips static and transient fields by
	 * default; a field changed to either would always keep its built-in label whatever lang.json
	 * holds.
	 */
	private String address = "Address";
	/**
	 * Each _cantempty field is its own key: address1_cantempty and address2_cantempty, for
	 * example, are filled separately, so a language file that translates only one leaves the other
	 * showing its built-in label.
	 */
	private String address1_cantempty = "Address1 cantempty";
	private String address2_cantempty = "Address2 cantempty";
	private String aktifitas_project = "Aktifitas project";
	private String akurasi = "Akurasi";
	private String alamat_email = "Alamat email";
	private String alamat_perusahaan = "Alamat perusahaan";
	private String all = "All";
	private String already_absent = "Already absent";
	private String amount = "Amount";
	private String are_picture_good = "Are picture good";
	private String attachment = "Attachment";
	private String average_sales = "Average sales";
	private String axle = "Axle";
	/**
	 * Only an exact key match changes a field. A file whose object holds just a back key changes
	 * the text of getBack, while getBack_to_office still returns "Back to office", because
	 * back_to_office is a separate key.
	 */
	private String back = "Back";
	private String back_to_office = "Back to office";
	private String balance_status = "Balance status";
	private String barcode = "Barcode";
	private String batalkan_project = "Batalkan project";
	private String belum_mengisi_pulang = "Belum mengisi pulang";
	private String berangkat = "Berangkat";
	private String birthday = "Birthday";
	private String brand = "Brand";
	/**
	 * by_gprs and by_wifi carry a "By" prefix in their labels, while gprs_caps and wifi_caps below
	 * drop their suffix and read just "GPRS" and "WIFI"; the four are separate keys with separate
	 * texts.
	 */
	private String by_gprs = "By GPRS";
	private String by_wifi = "By WIFI";
	/**
	 * call_rute, call_nonrute, rute and non_rute are four keys, so the plain "Rute" and "Non rute"
	 * labels and their "Call" forms are translated independently of each other.
	 */
	private String call_nonrute = "Call nonrute";
	private String call_rute = "Call rute";
	private String call_status = "Call status";
	private String call_visit = "Call visit";
	private String cetak_harga_jual = "Cetak harga jual";
	private String check_for_updates = "Check for updates";
	private String city = "City";
	private String code = "Code";
	private String companyname_cantempty = "Companyname cantempty";
	private String complete = "Complete";
	private String completiontime_isactivated = "Completiontime isactivated";
	private String confirmation = "Confirmation";
	private String contact = "Contact";
	private String contact_cantempty = "Contact cantempty";
	private String contact_person = "Contact person";
	private String cost_salesman = "Cost salesman";
	private String country = "Country";
	private String coverage = "Coverage";
	private String create_project = "Create project";
	private String credit_limit = "Credit limit";
	private String cust_status = "Cust status";
	private String customer = "Customer";
	private String customer_detail = "Customer detail";
	/**
	 * The built-in labels follow the field name: underscores become spaces, the first letter is
	 * raised and abbreviations are written in capitals, so customer_id reads "Customer ID" and
	 * mtd_rp reads "MTD Rp". Keeping that pattern for a new field keeps an untranslated screen
	 * readable.
	 */
	private String customer_id = "Customer ID";
	private String customer_name = "Customer name";
	private String customer_type = "Customer type";
	private String daily_pc = "Daily PC";
	private String data = "Data";
	private String data_customer = "Data customer";
	private String data_notfound = "Data notfound";
	private String data_perusahaan = "Data perusahaan";
	private String data_pic = "Data PIC";
	private String data_sent = "Data sent";
	private String data_site = "Data site";
	private String data_sudahada = "Data sudahada";
	/**
	 * data_notfound and data_tidak_ditemukan are two keys with two labels; a translation given for
	 * one never reaches screens that read the other, so both have to be present in lang.json for
	 * both to change.
	 */
	private String data_tidak_ditemukan = "Data tidak ditemukan";
	private String date = "Date";
	private String deal = "Deal";
	private String dealer = "Dealer";
	private String delete = "Delete";
	private String delivery_date = "Delivery date";
	private String delivery_plan = "Delivery plan";
	private String destination = "Destination";
	private String detail_product = "Detail product";
	private String direction = "Direction";
	private String direction_from = "Direction from";
	/**
	 * download, download_newsfa and update_newsfa are three keys; newsfa is one word in the field
	 * name, so the labels keep it whole and lower-case, as in "Download newsfa".
	 */
	private String download = "Download";
	private String download_newsfa = "Download newsfa";
	private String dp_status = "DP status";
	private String ec_global = "EC global";
	private String ec_standard = "EC standard";
	private String edit = "Edit";
	private String email_cantempty = "Email cantempty";
	private String eod = "EOD";
	private String error_maps = "Error maps";
	private String exclamation = "Exclamation";
	private String existing_project = "Existing project";
	private String exit = "Exit";
	private String exit_without_save = "Exit without save";
	private String fax = "Fax";
	private String fax_no = "Fax no";
	private String filter = "Filter";
	private String financed = "Financed";
	private String finish = "Finish";
	private String from = "From";
	private String get_barcode = "Get barcode";
	private String get_data = "Get data";
	private String get_direction = "Get direction";
	private String getcoor_before_absent = "Getcoor before absent";
	private String gprs_caps = "GPRS";
	private String gps_not_found = "GPS not found";
	private String gps_not_location = "GPS not location";
	private String gps_tidak_aktif = "GPS tidak aktif";
	private String handphone = "Handphone";
	private String history_project = "History project";
	private String hp_cantempty = "HP cantempty";
	private String inbox = "Inbox";
	/**
	 * informasi starts as "Informasi", the same word TabMainMenu uses as the fixed tag of its
	 * Informasi tab, so before any load the tab's label and tag match; the tag stays "Informasi"
	 * when this text is translated.
	 */
	private String informasi = "Informasi";
	private String initial_data = "Initial data";
	private String input_data_perusahaan = "Input data perusahaan";
	private String input_dataproject = "Input dataproject";
	private String isi_segment = "Isi segment";
	private String jabatan = "Jabatan";
	private String keluar_aplikasi = "Keluar aplikasi";
	private String keyword = "Keyword";
	private String lainnya = "Lainnya";
	private String last_sales = "Last sales";
	private String last_transaction_date = "Last transaction date";
	private String list_visit = "List visit";
	private String lokasi = "Lokasi";
	private String lokasi_site = "Lokasi site";
	private String ls_date = "LS date";
	/**
	 * Luas_Lahan, No_Izin_KP_IUP_PKP2B, Project_Manager and Status_Lahan begin with a capital, and
	 * the key in lang.json has to match that spelling exactly; a lower-case key such as luas_lahan
	 * would not fill this field.
	 */
	private String Luas_Lahan = "Luas Lahan";
	private String market_sector = "Market sector";
	private String masih_aktif = "Masih aktif";
	private String menu = "Menu";
	private String mileage = "Mileage";
	private String model = "Model";
	private String mtd = "MTD";
	private String mtd_rp = "MTD Rp";
	private String mtd_volume = "MTD volume";
	private String mulai_kunjungan = "Mulai kunjungan";
	private String my_location = "My location";
	private String nama = "Nama";
	private String nama_perusahaan = "Nama perusahaan";
	private String nama_segment = "Nama segment";
	private String next_day = "Next day";
	/**
	 * The field named no reads "No"; no_internet and No_Izin_KP_IUP_PKP2B share only its prefix
	 * and are filled from their own keys.
	 */
	private String no = "No";
	/**
	 * This label is the field name with every underscore turned into a space and its capitals
	 * kept, which is how the naming pattern applies to a name that is already upper-case.
	 */
	private String No_Izin_KP_IUP_PKP2B = "No Izin KP IUP PKP2B";
	private String no_internet = "No internet";
	private String nomor_telpon = "Nomor telpon";
	private String non_rute = "Non rute";
	private String not_active = "Not active";
	private String not_ok = "Not ok";
	private String not_visit = "Not visit";
	private String note = "Note";
	private String note_project = "Note project";
	private String notyet_absent = "Notyet absent";
	private String npwp = "NPWP";
	private String ok = "Ok";
	private String origin = "Origin";
	private String others = "Others";
	private String password = "Password";
	private String pause = "Pause";
	private String pc_activity = "PC activity";
	private String pemilik_lahan = "Pemilik lahan";
	private String penjualan_qty = "Penjualan qty";
	private String penjualan_rp = "Penjualan Rp";
	private String performance = "Performance";
	private String perhatian = "Perhatian";
	private String phone = "Phone";
	private String phone_number = "Phone number";
	private String pic_project = "PIC project";
	private String picname_cantempty = "Picname cantempty";
	private String pilih = "Pilih";
	private String pilih_competitive_information_source = "Pilih competitive information source";
	private String place_visit = "Place visit";
	private String please_check_your_details = "Please check your details";
	private String please_turnon_internet = "Please turnon internet";
	private String please_wait = "Please wait";
	private String populasi_unit = "Populasi unit";
	private String populasi_unit_operasional = "Populasi unit operasional";
	private String populasi_unit_support = "Populasi unit support";
	private String position = "Position";
	private String position_cantempty = "Position cantempty";
	private String price = "Price";
	private String process = "Process";
	private String product = "Product";
	private String product_avail = "Product avail";
	private String product_id = "Product ID";
	private String product_master = "Product master";
	private String product_name = "Product name";
	private String profile_customer = "Profile customer";
	private String project = "Project";
	private String Project_Manager = "Project Manager";
	private String project_id = "Project ID";
	private String project_location = "Project location";
	private String project_name_tambang = "Project name tambang";
	private String projectloc_cantempty = "Projectloc cantempty";
	private String projectname_cantempty = "Projectname cantempty";
	private String pulang = "Pulang";
	private String qty = "Qty";
	/**
	 * reason, reason_belumdiisi, reasoncust_belumdiisi and reasonplace_belumdiisi are four keys;
	 * the last two join words without an underscore, so their labels read "Reasoncust belumdiisi"
	 * and "Reasonplace belumdiisi", with a space only where the name has an underscore.
	 */
	private String reason = "Reason";
	private String reason_belumdiisi = "Reason belumdiisi";
	private String reason_deal = "Reason deal";
	private String reason_lost = "Reason lost";
	private String reason_lost_to = "Reason lost to";
	private String reason_not_visit = "Reason not visit";
	private String reason_pause = "Reason pause";
	private String reasoncust_belumdiisi = "Reasoncust belumdiisi";
	private String reasonplace_belumdiisi = "Reasonplace belumdiisi";
	private String remark = "Remark";
	private String restore_data = "Restore data";
	private String ringkasan_hari_ini = "Ringkasan hari ini";
	private String route_plan = "Route plan";
	private String rute = "Rute";
	private String sales_today = "Sales today";
	private String save = "Save";
	private String scanout_orwrong = "Scanout orwrong";
	private String search = "Search";
	private String search_by = "Search by";
	private String segment = "Segment";
	private String segment_kosong = "Segment kosong";
	private String segment_sudahada = "Segment sudahada";
	private String send_data = "Send data";
	private String setting = "Setting";
	private String setting_ip_first = "Setting IP first";
	private String setting_wifi_first = "Setting WIFI first";
	private String setup_transfer = "Setup transfer";
	private String simpan_tanpatype = "Simpan tanpatype";
	private String siup = "SIUP";
	private String start = "Start";
	private String start_visit = "Start visit";
	private String starttime_yetactivated = "Starttime yetactivated";
	private String status = "Status";
	/**
	 * Status_Lahan and status are separate keys: translating status leaves Status_Lahan at its own
	 * label unless the file also carries the capitalised key.
	 */
	private String Status_Lahan = "Status Lahan";
	private String stock = "Stock";
	private String success_absent = "Success absent";
	private String sudah_reason_deal = "Sudah reason deal";
	private String sudah_reason_lost = "Sudah reason lost";
	private String synchronize = "Synchronize";
	private String synchronize_data = "Synchronize data";
	private String take_photo = "Take photo";
	private String tambah_segment = "Tambah segment";
	private String tanggal_aktivitas = "Tanggal aktivitas";
	private String target_ec = "Target EC";
	private String target_qty = "Target qty";
	private String target_rp = "Target Rp";
	private String telp1_cantempty = "Telp1 cantempty";
	private String telp2_cantempty = "Telp2 cantempty";
	private String telp_cantempty = "Telp cantempty";
	private String term = "Term";
	private String term_of_delivery = "Term of delivery";
	private String term_of_payment = "Term of payment";
	private String tidak_ada_koneksi = "Tidak ada koneksi";
	private String tidak_bisa_keluar = "Tidak bisa keluar";
	/**
	 * time_in, time_out and time_finish give "Time in", "Time out" and "Time finish"; each is
	 * filled from its own key like the rest.
	 */
	private String time_finish = "Time finish";
	private String time_in = "Time in";
	private String time_out = "Time out";
	private String to = "To";
	private String total_ec = "Total EC";
	private String total_nota = "Total nota";
	private String totalitem_nota = "Totalitem nota";
	/**
	 * transaction starts as "Transaction"; TabMainMenu shows it on the tab it tags "Transaksi", so
	 * without a loaded translation that tab reads "Transaction".
	 */
	private String transaction = "Transaction";
	private String transaction_date = "Transaction date";
	/**
	 * transaction_notcomplete and transaksi_belum_selesai are independent keys with different
	 * built-in labels; a file has to carry each one for both to change.
	 */
	private String transaction_notcomplete = "Transaction notcomplete";
	private String transaksi_belum_selesai = "Transaksi belum selesai";
	private String transaksi_sudah_selesai = "Transaksi sudah selesai";
	private String transfer_data = "Transfer data";
	private String transfer_data_from = "Transfer data from";
	private String tujuan_ke = "Tujuan ke";
	private String type_product = "Type product";
	private String umur = "Umur";
	private String undefined_coordinate = "Undefined coordinate";
	private String unit = "Unit";
	private String unit_operational = "Unit operational";
	private String update_data_project = "Update data project";
	private String update_newsfa = "Update newsfa";
	private String update_profilecust = "Update profilecust";
	private String update_project = "Update project";
	private String update_stock = "Update stock";
	private String upload_failed = "Upload failed";
	private String view = "View";
	private String view_product = "View product";
	private String visit_date = "Visit date";
	private String wajibinput_typekendaraan = "Wajibinput typekendaraan";
	private String wantto_absent = "Wantto absent";
	private String warning = "Warning";
	/**
	 * wifi_caps and gprs_caps keep labels written wholly in capitals and without the suffix,
	 * unlike the name-to-label pattern most fields follow.
	 */
	private String wifi_caps = "WIFI";
	/**
	 * yes ("Yes") and ok ("Ok") differ by default; a file that gave both the same word would make
	 * them indistinguishable to code that compares a chosen text against these getters.
	 */
	private String yes = "Yes";
	/**
	 * Every field here has an initializer; a field added without one would start as null, and its
	 * getter would return null whenever lang.json lacks its key.
	 */
	private String youve_transactions = "Youve transactions";

	/**
	 * Each getter returns its field unchanged, with no fallback or formatting of its own, so the
	 * field initializer is the only default. Getter names are get plus the field name with its
	 * first letter raised and its underscores kept, as in getAbsent_go_now; a new field needs a
	 * getter in that form to be reachable, since the fields are private.
	 */
	public String getAbsent() {
		return absent;
	}
	public String getAbsent_back() {
		return absent_back;
	}
	public String getAbsent_go_now() {
		return absent_go_now;
	}
	public String getAbsent_outofrange() {
		return absent_outofrange;
	}
	public String getActive() {
		return active;
	}
	public String getActive_ornot() {
		return active_ornot;
	}
	public String getAdd() {
		return add;
	}
	public String getAdd_type_unit() {
		return add_type_unit;
	}
	public String getAdditional() {
		return additional;
	}
	public String getAddress() {
		return address;
	}
	public String getAddress1_cantempty() {
		return address1_cantempty;
	}
	public String getAddress2_cantempty() {
		return address2_cantempty;
	}
	public String getAktifitas_project() {
		return aktifitas_project;
	}
	public String getAkurasi() {
		return akurasi;
	}
	public String getAlamat_email() {
		return alamat_email;
	}
	public String getAlamat_perusahaan() {
		return alamat_perusahaan;
	}
	public String getAll() {
		return all;
	}
	public String getAlready_absent() {
		return already_absent;
	}
	public String getAmount() {
		return amount;
	}
	public String getAre_picture_good() {
		return are_picture_good;
	}
	public String getAttachment() {
		return attachment;
	}
	public String getAverage_sales() {
		return average_sales;
	}
	public String getAxle() {
		return axle;
	}
	public String getBack() {
		return back;
	}
	public String getBack_to_office() {
		return back_to_office;
	}
	public String getBalance_status() {
		return balance_status;
	}
	public String getBarcode() {
		return barcode;
	}
	public String getBatalkan_project() {
		return batalkan_project;
	}
	public String getBelum_mengisi_pulang() {
		return belum_mengisi_pulang;
	}
	public String getBerangkat() {
		return berangkat;
	}
	public String getBirthday() {
		return birthday;
	}
	public String getBrand() {
		return brand;
	}
	public String getBy_gprs() {
		return by_gprs;
	}
	public String getBy_wifi() {
		return by_wifi;
	}
	public String getCall_nonrute() {
		return call_nonrute;
	}
	public String getCall_rute() {
		return call_rute;
	}
	public String getCall_status() {
		return call_status;
	}
	public String getCall_visit() {
		return call_visit;
	}
	public String getCetak_harga_jual() {
		return cetak_harga_jual;
	}
	public String getCheck_for_updates() {
		return check_for_updates;
	}
	public String getCity() {
		return city;
	}
	public String getCode() {
		return code;
	}
	public String getCompanyname_cantempty() {
		return companyname_cantempty;
	}
	public String getComplete() {
		return complete;
	}
	public String getCompletiontime_isactivated() {
		return completiontime_isactivated;
	}
	public String getConfirmation() {
		return confirmation;
	}
	public String getContact() {
		return contact;
	}
	public String getContact_cantempty() {
		return contact_cantempty;
	}
	public String getContact_person() {
		return contact_person;
	}
	public String getCost_salesman() {
		return cost_salesman;
	}
	public String getCountry() {
		return country;
	}
	public String getCoverage() {
		return coverage;
	}
	public String getCreate_project() {
		return create_project;
	}
	public String getCredit_limit() {
		return credit_limit;
	}
	public String getCust_status() {
		return cust_status;
	}
	public String getCustomer() {
		return customer;
	}
	public String getCustomer_detail() {
		return customer_detail;
	}
	public String getCustomer_id() {
		return customer_id;
	}
	public String getCustomer_name() {
		return customer_name;
	}
	public String getCustomer_type() {
		return customer_type;
	}
	public String getDaily_pc() {
		return daily_pc;
	}
	public String getData() {
		return data;
	}
	public String getData_customer() {
		return data_customer;
	}
	public String getData_notfound() {
		return data_notfound;
	}
	public String getData_perusahaan() {
		return data_perusahaan;
	}
	public String getData_pic() {
		return data_pic;
	}
	public String getData_sent() {
		return data_sent;
	}
	public String getData_site() {
		return data_site;
	}
	public String getData_sudahada() {
		return data_sudahada;
	}
	public String getData_tidak_ditemukan() {
		return data_tidak_ditemukan;
	}
	public String getDate() {
		return date;
	}
	public String getDeal() {
		return deal;
	}
	public String getDealer() {
		return dealer;
	}
	public String getDelete() {
		return delete;
	}
	public String getDelivery_date() {
		return delivery_date;
	}
	public String getDelivery_plan() {
		return delivery_plan;
	}
	public String getDestination() {
		return destination;
	}
	public String getDetail_product() {
		return detail_product;
	}
	public String getDirection() {
		return direction;
	}
	public String getDirection_from() {
		return direction_from;
	}
	public String getDownload() {
		return download;
	}
	public String getDownload_newsfa() {
		return download_newsfa;
	}
	public String getDp_status() {
		return dp_status;
	}
	public String getEc_global() {
		return ec_global;
	}
	public String getEc_standard() {
		return ec_standard;
	}
	public String getEdit() {
		return edit;
	}
	public String getEmail_cantempty() {
		return email_cantempty;
	}
	public String getEod() {
		return eod;
	}
	public String getError_maps() {
		return error_maps;
	}
	public String getExclamation() {
		return exclamation;
	}
	public String getExisting_project() {
		return existing_project;
	}
	public String getExit() {
		return exit;
	}
	public String getExit_without_save() {
		return exit_without_save;
	}
	public String getFax() {
		return fax;
	}
	public String getFax_no() {
		return fax_no;
	}
	public String getFilter() {
		return filter;
	}
	public String getFinanced() {
		return financed;
	}
	public String getFinish() {
		return finish;
	}
	public String getFrom() {
		return from;
	}
	public String getGet_barcode() {
		return get_barcode;
	}
	public String getGet_data() {
		return get_data;
	}
	public String getGet_direction() {
		return get_direction;
	}
	public String getGetcoor_before_absent() {
		return getcoor_before_absent;
	}
	/**
	 * getGprs_caps keeps the _caps suffix in its name like every getter keeps its field name,
	 * although the text it returns by default has no trace of the suffix.
	 */
	public String getGprs_caps() {
		return gprs_caps;
	}
	public String getGps_not_found() {
		return gps_not_found;
	}
	public String getGps_not_location() {
		return gps_not_location;
	}
	public String getGps_tidak_aktif() {
		return gps_tidak_aktif;
	}
	public String getHandphone() {
		return handphone;
	}
	public String getHistory_project() {
		return history_project;
	}
	public String getHp_cantempty() {
		return hp_cantempty;
	}
	public String getInbox() {
		return inbox;
	}
	/**
	 * TabMainMenu calls getInformasi once in onCreate for the indicator of its Informasi tab, so a
	 * translation loaded after that tab host is built does not relabel the tab.
	 */
	public String getInformasi() {
		return informasi;
	}
	public String getInitial_data() {
		return initial_data;
	}
	public String getInput_data_perusahaan() {
		return input_data_perusahaan;
	}
	public String getInput_dataproject() {
		return input_dataproject;
	}
	public String getIsi_segment() {
		return isi_segment;
	}
	public String getJabatan() {
		return jabatan;
	}
	public String getKeluar_aplikasi() {
		return keluar_aplikasi;
	}
	public String getKeyword() {
		return keyword;
	}
	public String getLainnya() {
		return lainnya;
	}
	public String getLast_sales() {
		return last_sales;
	}
	public String getLast_transaction_date() {
		return last_transaction_date;
	}
	public String getList_visit() {
		return list_visit;
	}
	public String getLokasi() {
		return lokasi;
	}
	public String getLokasi_site() {
		return lokasi_site;
	}
	public String getLs_date() {
		return ls_date;
	}
	/**
	 * getLuas_Lahan keeps the capital L after get because the getter name is formed from the field
	 * name as written, not from a lower-cased form.
	 */
	public String getLuas_Lahan() {
		return Luas_Lahan;
	}
	public String getMarket_sector() {
		return market_sector;
	}
	public String getMasih_aktif() {
		return masih_aktif;
	}
	public String getMenu() {
		return menu;
	}
	public String getMileage() {
		return mileage;
	}
	public String getModel() {
		return model;
	}
	public String getMtd() {
		return mtd;
	}
	public String getMtd_rp() {
		return mtd_rp;
	}
	public String getMtd_volume() {
		return mtd_volume;
	}
	public String getMulai_kunjungan() {
		return mulai_kunjungan;
	}
	public String getMy_location() {
		return my_location;
	}
	public String getNama() {
		return nama;
	}
	public String getNama_perusahaan() {
		return nama_perusahaan;
	}
	public String getNama_segment() {
		return nama_segment;
	}
	public String getNext_day() {
		return next_day;
	}
	public String getNo() {
		return no;
	}
	public String getNo_Izin_KP_IUP_PKP2B() {
		return No_Izin_KP_IUP_PKP2B;
	}
	public String getNo_internet() {
		return no_internet;
	}
	public String getNomor_telpon() {
		return nomor_telpon;
	}
	public String getNon_rute() {
		return non_rute;
	}
	public String getNot_active() {
		return not_active;
	}
	public String getNot_ok() {
		return not_ok;
	}
	public String getNot_visit() {
		return not_visit;
	}
	public String getNote() {
		return note;
	}
	public String getNote_project() {
		return note_project;
	}
	public String getNotyet_absent() {
		return notyet_absent;
	}
	public String getNpwp() {
		return npwp;
	}
	public String getOk() {
		return ok;
	}
	public String getOrigin() {
		return origin;
	}
	public String getOthers() {
		return others;
	}
	public String getPassword() {
		return password;
	}
	public String getPause() {
		return pause;
	}
	public String getPc_activity() {
		return pc_activity;
	}
	public String getPemilik_lahan() {
		return pemilik_lahan;
	}
	public String getPenjualan_qty() {
		return penjualan_qty;
	}
	public String getPenjualan_rp() {
		return penjualan_rp;
	}
	public String getPerformance() {
		return performance;
	}
	public String getPerhatian() {
		return perhatian;
	}
	public String getPhone() {
		return phone;
	}
	public String getPhone_number() {
		return phone_number;
	}
	public String getPic_project() {
		return pic_project;
	}
	public String getPicname_cantempty() {
		return picname_cantempty;
	}
	public String getPilih() {
		return pilih;
	}
	public String getPilih_competitive_information_source() {
		return pilih_competitive_information_source;
	}
	public String getPlace_visit() {
		return place_visit;
	}
	public String getPlease_check_your_details() {
		return please_check_your_details;
	}
	public String getPlease_turnon_internet() {
		return please_turnon_internet;
	}
	public String getPlease_wait() {
		return please_wait;
	}
	public String getPopulasi_unit() {
		return populasi_unit;
	}
	public String getPopulasi_unit_operasional() {
		return populasi_unit_operasional;
	}
	public String getPopulasi_unit_support() {
		return populasi_unit_support;
	}
	public String getPosition() {
		return position;
	}
	public String getPosition_cantempty() {
		return position_cantempty;
	}
	public String getPrice() {
		return price;
	}
	public String getProcess() {
		return process;
	}
	public String getProduct() {
		return product;
	}
	public String getProduct_avail() {
		return product_avail;
	}
	public String getProduct_id() {
		return product_id;
	}
	public String getProduct_master() {
		return product_master;
	}
	public String getProduct_name() {
		return product_name;
	}
	public String getProfile_customer() {
		return profile_customer;
	}
	public String getProject() {
		return project;
	}
	public String getProject_Manager() {
		return Project_Manager;
	}
	public String getProject_id() {
		return project_id;
	}
	public String getProject_location() {
		return project_location;
	}
	public String getProject_name_tambang() {
		return project_name_tambang;
	}
	public String getProjectloc_cantempty() {
		return projectloc_cantempty;
	}
	public String getProjectname_cantempty() {
		return projectname_cantempty;
	}
	public String getPulang() {
		return pulang;
	}
	public String getQty() {
		return qty;
	}
	public String getReason() {
		return reason;
	}
	public String getReason_belumdiisi() {
		return reason_belumdiisi;
	}
	public String getReason_deal() {
		return reason_deal;
	}
	public String getReason_lost() {
		return reason_lost;
	}
	public String getReason_lost_to() {
		return reason_lost_to;
	}
	public String getReason_not_visit() {
		return reason_not_visit;
	}
	public String getReason_pause() {
		return reason_pause;
	}
	public String getReasoncust_belumdiisi() {
		return reasoncust_belumdiisi;
	}
	public String getReasonplace_belumdiisi() {
		return reasonplace_belumdiisi;
	}
	public String getRemark() {
		return remark;
	}
	public String getRestore_data() {
		return restore_data;
	}
	public String getRingkasan_hari_ini() {
		return ringkasan_hari_ini;
	}
	public String getRoute_plan() {
		return route_plan;
	}
	public String getRute() {
		return rute;
	}
	public String getSales_today() {
		return sales_today;
	}
	public String getSave() {
		return save;
	}
	public String getScanout_orwrong() {
		return scanout_orwrong;
	}
	public String getSearch() {
		return search;
	}
	public String getSearch_by() {
		return search_by;
	}
	public String getSegment() {
		return segment;
	}
	public String getSegment_kosong() {
		return segment_kosong;
	}
	public String getSegment_sudahada() {
		return segment_sudahada;
	}
	public String getSend_data() {
		return send_data;
	}
	public String getSetting() {
		return setting;
	}
	public String getSetting_ip_first() {
		return setting_ip_first;
	}
	public String getSetting_wifi_first() {
		return setting_wifi_first;
	}
	public String getSetup_transfer() {
		return setup_transfer;
	}
	public String getSimpan_tanpatype() {
		return simpan_tanpatype;
	}
	public String getSiup() {
		return siup;
	}
	public String getStart() {
		return start;
	}
	public String getStart_visit() {
		return start_visit;
	}
	public String getStarttime_yetactivated() {
		return starttime_yetactivated;
	}
	public String getStatus() {
		return status;
	}
	public String getStatus_Lahan() {
		return Status_Lahan;
	}
	public String getStock() {
		return stock;
	}
	public String getSuccess_absent() {
		return success_absent;
	}
	public String getSudah_reason_deal() {
		return sudah_reason_deal;
	}
	public String getSudah_reason_lost() {
		return sudah_reason_lost;
	}
	public String getSynchronize() {
		return synchronize;
	}
	public String getSynchronize_data() {
		return synchronize_data;
	}
	public String getTake_photo() {
		return take_photo;
	}
	public String getTambah_segment() {
		return tambah_segment;
	}
	public String getTanggal_aktivitas() {
		return tanggal_aktivitas;
	}
	public String getTarget_ec() {
		return target_ec;
	}
	public String getTarget_qty() {
		return target_qty;
	}
	public String getTarget_rp() {
		return target_rp;
	}
	public String getTelp1_cantempty() {
		return telp1_cantempty;
	}
	public String getTelp2_cantempty() {
		return telp2_cantempty;
	}
	public String getTelp_cantempty() {
		return telp_cantempty;
	}
	public String getTerm() {
		return term;
	}
	public String getTerm_of_delivery() {
		return term_of_delivery;
	}
	public String getTerm_of_payment() {
		return term_of_payment;
	}
	public String getTidak_ada_koneksi() {
		return tidak_ada_koneksi;
	}
	public String getTidak_bisa_keluar() {
		return tidak_bisa_keluar;
	}
	public String getTime_finish() {
		return time_finish;
	}
	public String getTime_in() {
		return time_in;
	}
	public String getTime_out() {
		return time_out;
	}
	public String getTo() {
		return to;
	}
	public String getTotal_ec() {
		return total_ec;
	}
	public String getTotal_nota() {
		return total_nota;
	}
	public String getTotalitem_nota() {
		return totalitem_nota;
	}
	/**
	 * getTransaction feeds the indicator of TabMainMenu's Transaksi tab and is read once in
	 * onCreate; the Home, File and Master tabs of that screen use fixed strings and do not change
	 * with the language file.
	 */
	public String getTransaction() {
		return transaction;
	}
	public String getTransaction_date() {
		return transaction_date;
	}
	public String getTransaction_notcomplete() {
		return transaction_notcomplete;
	}
	public String getTransaksi_belum_selesai() {
		return transaksi_belum_selesai;
	}
	public String getTransaksi_sudah_selesai() {
		return transaksi_sudah_selesai;
	}
	public String getTransfer_data() {
		return transfer_data;
	}
	public String getTransfer_data_from() {
		return transfer_data_from;
	}
	public String getTujuan_ke() {
		return tujuan_ke;
	}
	public String getType_product() {
		return type_product;
	}
	public String getUmur() {
		return umur;
	}
	public String getUndefined_coordinate() {
		return undefined_coordinate;
	}
	public String getUnit() {
		return unit;
	}
	public String getUnit_operational() {
		return unit_operational;
	}
	public String getUpdate_data_project() {
		return update_data_project;
	}
	public String getUpdate_newsfa() {
		return update_newsfa;
	}
	public String getUpdate_profilecust() {
		return update_profilecust;
	}
	public String getUpdate_project() {
		return update_project;
	}
	public String getUpdate_stock() {
		return update_stock;
	}
	public String getUpload_failed() {
		return upload_failed;
	}
	public String getView() {
		return view;
	}
	public String getView_product() {
		return view_product;
	}
	public String getVisit_date() {
		return visit_date;
	}
	public String getWajibinput_typekendaraan() {
		return wajibinput_typekendaraan;
	}
	public String getWantto_absent() {
		return wantto_absent;
	}
	public String getWarning() {
		return warning;
	}
	public String getWifi_caps() {
		return wifi_caps;
	}
	public String getYes() {
		return yes;
	}
	/**
	 * When a field is added above, its getter has to be added too, because screens such as
	 * TabMainMenu reach the texts only through these methods.
	 */
	public String getYouve_transactions() {
		return youve_transactions;
	}
}
