// Stand-in for the account side of the app's backend, beside BackendStub's log-in: the password reset (the account
// host), the scripts the app's web pages are checked with (JSCommands), the social sign-in page and the registration
// page that the app's web views open. The social services themselves are not rebuilt: the stand-in's sign-in page
// signs in one of its own users and ends in the JSON answer the app reads from the page.
package backend;

import static backend.BackendStub.map;

import java.util.Objects;

final class AuthRoutes {

    /** The element the registration page shows once an account is made; the register script looks for it. */
    private static final String REGISTERED = "registered";

    private AuthRoutes() {
    }

    static void register(BackendStub stub) {
        // The reset link goes to a known address only.
        stub.route("POST", "/api/reset_password_for_mobile", false, call -> {
            boolean known = stub.user(String.valueOf(call.param("email"))) != null;
            return map("status", known, "success", known);
        });
        stub.route("GET", "/api/v1/mobile/get/data/JSCommands", false, call -> map("status", true, "data",
                map("register", "document.getElementById('" + REGISTERED + "') != null;",
                        "button", "", "global", "", "vk", "", "fb", "", "esia", "")));

        // The social sign-in: a form, then the portal's answer, which a web view shows as text in a <pre>.
        stub.route("GET", "/login_social/{provider}", false, call -> signInForm(call.param("provider"), null));
        stub.route("POST", "/login_social/{provider}", false, call -> {
            BackendStub.User user = stub.user(String.valueOf(call.param("login")));
            if (user == null || !user.password.equals(call.param("password"))) {
                return signInForm(call.param("provider"), "Неверный логин или пароль");
            }
            return map("status", true, "data", stub.authUser(user, stub.issueToken(user)));
        });

        stub.route("GET", "/register", false, call -> registrationForm(null));
        stub.route("POST", "/register", false, call -> {
            String email = call.param("email");
            if (email == null || email.isBlank() || stub.user(email) != null) {
                return registrationForm("Эта почта уже занята или не указана");
            }
            stub.addUser(email, Objects.toString(call.param("password"), ""),
                    Objects.toString(call.param("first_name"), ""), Objects.toString(call.param("last_name"), ""));
            return new BackendStub.Page("<p id=\"" + REGISTERED + "\">Учётная запись создана</p>");
        });
    }

    private static BackendStub.Page signInForm(String provider, String error) {
        return new BackendStub.Page("<h1>Вход через " + provider + "</h1>" + (error == null ? "" : "<p>" + error + "</p>")
                + "<form method=\"post\"><input name=\"login\"><input name=\"password\" type=\"password\">"
                + "<button>Войти</button></form>");
    }

    private static BackendStub.Page registrationForm(String error) {
        return new BackendStub.Page("<h1>Регистрация</h1>" + (error == null ? "" : "<p>" + error + "</p>")
                + "<form method=\"post\"><input name=\"email\"><input name=\"password\" type=\"password\">"
                + "<input name=\"first_name\"><input name=\"last_name\"><button>Зарегистрироваться</button></form>");
    }
}
