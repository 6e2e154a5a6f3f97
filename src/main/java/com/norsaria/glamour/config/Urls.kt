/*
 * Holds the app's server addresses, the relative endpoint paths and host(), which moves any full
 * URL onto another backend. Every path lacks a leading slash while BASE_URL ends in one, so
 * joining the two gives exactly one separator. The override set by the glamour.backend system
 * property reaches only URLs that are passed through host().
 */
package com.norsaria.glamour.config

class Urls {
    companion object {

        const val BASE_URL = "https://app-backend.example/api/"
        /**
         * Port 443 is written out, but host() strips it along with the scheme and host, so an
         * override replaces it too.
         */
        const val SOCKET_URL = "https://node.app-backend.example:443"

        /**
         * The one setting that points every server the app talks to at another host: the system
         * property "glamour.backend" (e.g. "http://127.0.0.1:8080", the stand-in backend of
         * tests). When it is unset, each URL keeps its own host.
         */
        @JvmStatic
        fun host(url: String): String {
            val base = System.getProperty("glamour.backend") ?: return url
            return base.trimEnd('/') + url.replaceFirst(Regex("^https?://[^/]+"), "")
        }

        /**
         * Paths are grouped by their first segment, such as auth/, orders/ and payments/. The bare
         * ones (services, favorites, contact_us, countries) have no group segment.
         */
        const val LOGIN = "auth/login"
        const val GET_USER = "auth/get_user"
        const val LOGOUT = "auth/logout"
        const val REGISTER = "auth/register"
        const val UPDATE_LANGUAGE = "locales/update_language"
        const val GET_ASIDE_DETAILS = "auth/get_aside_details"
        const val REMOVE_ACCOUNT = "auth/remove_account"
        const val TOGGLE_ONLINE = "auth/toggle_online"
        const val ENTER_PHONE = "auth/enter_phone_number"
        const val RESEND_CODE = "auth/send_code"
        const val VERIFY_CODE = "auth/verify_code"
        const val ENTER_INFO = "auth/enter_user_information"
        const val GET_DEBT = "auth/get_debt"
        const val PAYMENT_BRANDS = "payments/payment_brands"
        const val REPEAT_PAYMENT = "payments/repeated_payment"
        const val CHECKOUT = "payments/checkout"
        const val PAYMENT_METHODS = "auth/payment_methods"
        const val MAKE_PAYMENT_METHOD_DEFAULT = "auth/make_payment_method_default"
        const val DELETE_PAYMENT_METHODS = "auth/delete_payment_methods"
        const val HOME = "auth/home_page"
        const val SERVICES = "services"
        const val SUGGEST_A_SERVICE = "auth/suggest_service"
        const val SAVE_FIREBASE_TOKEN = "auth/save_fcm_token"
        const val CREATE_ORDER = "orders/create"
        const val SWITCH_TO_NOW = "orders/switch_to_now"
        const val MAKE_ORDER_IMPORTANT = "orders/make_order_important"
        const val CANCEL_REASONS = "orders/cancel_reasons"
        const val ORDERS_CANCEL = "orders/cancel"
        const val TOGGLE_FAV = "favorites/toggle_favorite_provider"
        const val FAV_LIST = "favorites"
        const val HAS_ORDERS = "orders/has_orders"
        const val PAY_DEBT = "orders/pay_debt"
        const val REMOVE_PHOTO = "auth/remove_images_from_gallery"
        const val UPLOAD_PHOTO = "auth/upload_images_to_gallery"
        /**
         * The status=PENDING query is fixed into the path, so this endpoint always asks for
         * pending offers.
         */
        const val SERVICE_PROVIDER_OFFERS = "orders/service_provider_offers?status=PENDING"
        const val DECLINE_ORDER = "orders/decline"
        /**
         * Same path as DECLINE_ORDER, just as USER_INFO matches GET_USER; each constant is
         * separate, so editing one leaves the other unchanged.
         */
        const val ORDERS_DECLINE = "orders/decline"
        const val RATING_OPTIONS = "orders/rating_options"
        const val PAYMENT_STATUS = "payments/payment_status"
        const val END_SERVING = "orders/end_serving"
        const val START_SERVING = "orders/start_serving"
        const val RATE = "orders/rate"
        const val CONTACT_US = "contact_us"
        const val NOTIFICATIONS = "auth/notifications"
        const val USER_INFO = "auth/get_user"
        const val CUSTOMER_PAID = "orders/customer_paid"
        const val SERVICE_PROVIDER_IS_HERE = "orders/notify_customer_service_provider_is_here"
        const val BANKS = "auth/banks"
        const val COUNTRIES = "countries"
        const val ORDER_OFFERS = "orders/offers"
        const val ORDERS_OFFERS_CREATE = "orders/offers/create"
        const val ORDERS_OFFERS_CANCEL = "orders/offers/cancel"
        const val SELECT_OFFER = "orders/offers/select"
    }
}
