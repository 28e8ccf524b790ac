/*
 * Checks the app's HTTP clients against a local backend that ShopBackend.start() brings up before
 * each test. The clients are the plain JsonUtils GET and the Retrofit services from ApiUtils1 and
 * AppUtils. ShopBackend's request and device logs confirm that calls reached the server with the
 * expected path and body. The last test clears the "backend.url" system property to expose each
 * client's built-in base URL, then puts the backend URL back.
 */
package com.jalriria.groceryshopkaraikudi.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.jalriria.groceryshopkaraikudi.ShopBackend;
import com.jalriria.groceryshopkaraikudi.model.CategoryDetails;
import com.jalriria.groceryshopkaraikudi.retrofit1.AppUtils;
import com.jalriria.groceryshopkaraikudi.retrofit1.FCMList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BackendClientsTest {
    /**
     * Paths such as "dashboard/..." are appended to it directly, so it has to end with a slash.
     */
    private String backend;

    @Before
    public void setUp() {
        backend = ShopBackend.start();
    }

    @Test
    public void plainGetReturnsThePageAndNullOnErrors() {
        JsonUtils json = new JsonUtils();
        assertTrue(json.makeServiceCall(backend + "dashboard/get_main_category.php").contains("Sea Foods"));
        // An unknown page and an unparsable URL both come back as null instead of throwing.
        assertNull(json.makeServiceCall(backend + "dashboard/no_such_page.php"));
        assertNull(json.makeServiceCall("not a url"));
    }

    @Test
    public void partnerClientsReachTheBackendThroughTheSameSetting() throws Exception {
        List<CategoryDetails> categories = ApiUtils1.getAPIService().getMainCategoryList().execute().body();
        assertEquals("Veg&Fruits", categories.get(0).getCategory_name());

        FCMList device = new FCMList();
        device.setFCM_Token("partner-token-7");
        device.setDevice_OS("Android");
        assertEquals("success", AppUtils.getAPIService().saveorderdetails(device).execute().body().getStatus());
        // The REQUEST log shows the method and path that the server saw, and the DEVICE log shows
        // that the posted token reached it.
        assertTrue(ShopBackend.logged("REQUEST").stream()
                .anyMatch(line -> line.startsWith("POST /elaichi/api/product/fcmuserinsert.php")));
        assertTrue(ShopBackend.logged("DEVICE").stream().anyMatch(line -> line.contains("partner-token-7")));
    }

    @Test
    public void clientsResolvePathsUnderTheirOwnBaseUrl() {
        // With the property gone, each client falls back to its built-in base URL; request() only
        // builds the Retrofit request without sending it, so no network is needed.
        System.clearProperty("backend.url");
        try {
            // The same relative path resolves under two different bases, and ApiUtils1's base
            // carries the extra "multistore/" segment.
            assertEquals("https://partner-backend.example/multistore/dashboard/get_main_category.php",
                    ApiUtils1.getAPIService().getMainCategoryList().request().url().toString());
            assertEquals("https://shop-backend.example/dashboard/get_main_category.php",
                    ApiUtils.getAPIService().getMainCategoryList().request().url().toString());
        } finally {
            // Restored in finally, so later tests still reach the local backend even when an
            // assertion above fails.
            System.setProperty("backend.url", backend);
        }
    }
}
